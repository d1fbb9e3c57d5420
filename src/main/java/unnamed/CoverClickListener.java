/*
 * Click handler for the shop user's cover. It launches the cover's action through ActionLauncher
 * in the view's activity, passing null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class CoverClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopUserData data;

	public CoverClickListener(WeShopUserInfoView v, ShopUserData d) {
		view = v;
		data = d;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), data.cover.action,
				null);
	}
}
