/*
 * Posted by CommentLoadTask when a page's status is not successful. It shows that status message
 * from the list's stored result on the UI thread.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class CommentListRefresher implements Runnable {
	private CommentLoadTask task;

	CommentListRefresher(CommentLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.task.listView, WeShopCommentListView.getActivity(this.task.listView),
				WeShopCommentListView.getResult(this.task.listView).status.message);
	}
}
