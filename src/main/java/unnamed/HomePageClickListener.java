package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class HomePageClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopUserData data;

	public HomePageClickListener(WeShopUserInfoView v, ShopUserData d) {
		view = v;
		data = d;
	}

	@Override
	public final void onClick(View v) {
		// Builds a new action on each click rather than reusing one from data. The leading "&" is
		// part of the actionParam value.
		ActionItem action = new ActionItem();
		action.type = 200009;
		action.actionParam = ("&hpUid=" + data.user.uid);

		ActionLauncher.launch(
				WeShopUserInfoView.getActivity(view), action, null);
	}
}
