/*
 * Handles an avatar click in a comment row: a positive user id launches action type 200009 with
 * that id as an hpUid parameter, and a zero or negative id does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class UserProfileClickListener2 implements View.OnClickListener {
	
	private CommentListAdapter adapter;
	private CommentItem item;
	
	UserProfileClickListener2(CommentListAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.userId > 0) {
			ActionItem action = new ActionItem();
			action.type = 200009;
			// For user id 42 the parameter becomes &hpUid=42.
			action.actionParam = "&hpUid=" + item.userId;
			ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.detailView), action, null);
		}
	}
	
}
