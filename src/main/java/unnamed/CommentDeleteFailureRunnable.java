/*
 * Posted to the detail page's UI handler when a comment delete is rejected, it shows the server's
 * message through the page's showMessage, reaching the page through the parent runnable's listener
 * and adapter.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class CommentDeleteFailureRunnable implements Runnable {
	
	private CommentDeleteRunnable parent;
	private ActionResponse result;
	
	CommentDeleteFailureRunnable(CommentDeleteRunnable parent, ActionResponse result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(parent.clickListener.adapter.detailView, WeShopDetailPageView.getActivity(parent.clickListener.adapter.detailView), this.result.message);
	}
	
}
