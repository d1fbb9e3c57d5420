package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class ApprovalClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final WeShopCommentViewHolder holder;

	ApprovalClickListener(CommentAdapter adapter, CommentItem comment,
			WeShopCommentViewHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
	public final void onClick(View paramView) {
		// Only when checkLogin passes, shows the progress dialog and starts the approval request
		// on a new thread.
		if (ImageUtils.checkLogin(adapter.activity)) {
			WeShopCommentListView.getProgressDialog(this.adapter.listView).show();
			new Thread(new ApprovalRequestTask(this)).start();
		}
	}
}
