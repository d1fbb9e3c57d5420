/*
 * Runs on a background thread to delete the comment held by its click listener. It then posts one
 * of two runnables to the detail page's UI handler: a failure message, or the row fade-out that
 * leads to removal.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class CommentDeleteRunnable implements Runnable {
	
	final CommentDeleteClickListener clickListener;
	
	CommentDeleteRunnable(CommentDeleteClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			ActionResponse response = Logger.deleteComment(WeShopDetailPageView.getActivity(clickListener.adapter.detailView), clickListener.item.commentId);
			if (!response.success) {
				WeShopDetailPageView.getHandler(clickListener.adapter.detailView).post(new CommentDeleteFailureRunnable(this, response));
			} else {
				WeShopDetailPageView.getHandler(clickListener.adapter.detailView).post(new RemoveItemRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
