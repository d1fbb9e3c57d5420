/*
 * Applies a successful approval on the UI thread. It closes the progress dialog, raises the
 * comment's likeCount by one, rewrites the holder's replyText in the same label-space-count form
 * the adapter uses, and toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class ApprovalSuccessUpdater implements Runnable {
	private ApprovalRequestTask task;
	private ActionResponse result;

	ApprovalSuccessUpdater(ApprovalRequestTask task, ActionResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView
				.getProgressDialog(task.clickListener.adapter.listView)
				.dismiss();
		task.clickListener.comment.likeCount += 1;
		task.clickListener.holder.replyText.setText(
				task.clickListener.adapter.activity.getResources().getString(
						2131165653) + " " + task.clickListener.comment.likeCount);
		Toast.makeText(
				task.clickListener.adapter.listView
						.getContext(), this.result.message, 0)
				.show();
	}
}
