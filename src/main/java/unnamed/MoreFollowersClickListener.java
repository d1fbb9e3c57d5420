/*
 * Opens the wider follower list by launching the followers' more-action in the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class MoreFollowersClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopUserData data;

	public MoreFollowersClickListener(WeShopUserInfoView v, ShopUserData d) {
		view = v;
		data = d;
	}

	@Override
	public final void onClick(View v) {
		// This overwrites the type on the shared action object itself, so the new type stays in
		// data after the launch.
		data.followers.moreAction.type = 200010;
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), data.followers.moreAction, null);
	}
}
