/*
 * Shows, on the UI thread, the message from a failed delete response through the comment list
 * view's showMessage; the row stays in the list.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class CommentListDeleteFailureUpdater implements Runnable {
	private CommentListDeleteTask task;
	private ActionResponse result;

	CommentListDeleteFailureUpdater(CommentListDeleteTask task, ActionResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(task.parent.adapter.listView,
				task.parent.adapter.activity,
				this.result.message);
	}
}
