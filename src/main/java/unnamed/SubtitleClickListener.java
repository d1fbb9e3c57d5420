/*
 * Launches the title's action when the subtitle is clicked, the same action TitleClickListener
 * uses, in the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class SubtitleClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopUserData data;

	public SubtitleClickListener(WeShopUserInfoView v, ShopUserData d) {
		view = v;
		data = d;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), data.title.action, null);
	}
}
