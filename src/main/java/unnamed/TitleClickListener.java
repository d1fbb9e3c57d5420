/*
 * Click handler that launches the title's action from the shop user data in the view's activity,
 * with null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class TitleClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopUserData data;

	public TitleClickListener(WeShopUserInfoView v, ShopUserData d) {
		view = v;
		data = d;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), data.title.action,
				null);
	}
}
