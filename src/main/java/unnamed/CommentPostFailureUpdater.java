/*
 * Shows, on the UI thread, the status message of a comment post that failed, using the detail page
 * view held by the posting task's listener.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class CommentPostFailureUpdater implements Runnable {
	private CommentPostTask holder;
	private AddCommentResult item;

	CommentPostFailureUpdater(CommentPostTask holder, AddCommentResult item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(holder.listener.detailView,
				WeShopDetailPageView.getActivity(holder.listener.detailView),
				this.item.status.message);
	}
}
