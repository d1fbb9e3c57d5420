/*
 * Sends the detail page's comment text to the server off the UI thread and passes the outcome to
 * the page's handler. Reply ids are reset to zero first when there is no reply prefix or the input
 * no longer holds it. The result goes to a success or a failure updater posted to the UI thread.
 * The loading dialog is dismissed on both the normal path and the exception path.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

/**
 * Posts the comment input text on a worker thread.
 */
final class CommentPostTask implements Runnable {
	final CommentPostClickListener listener;

	CommentPostTask(CommentPostClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			// the text no longer contains the reply prefix, so reset the reply ids
			if (WeShopDetailPageView.getReplyPrefix(listener.detailView) == null
					|| WeShopDetailPageView.getCommentInput(listener.detailView).getText()
							.toString().indexOf(
									WeShopDetailPageView.getReplyPrefix(listener.detailView)) == -1) {
				WeShopDetailPageView.setReplyId(listener.detailView, 0L);
				WeShopDetailPageView.setReplyTarget(listener.detailView, 0L);
			}

			// The call carries the item id, the raw input text, the reply id and target (both zero
			// when not replying) and the shop id; the last two arguments are empty strings.
			AddCommentResult response = Logger.addComment(WeShopDetailPageView
					.getActivity(listener.detailView), WeShopDetailPageView.getItemId(listener.detailView),
					WeShopDetailPageView.getCommentInput(listener.detailView).getText().toString(),
					WeShopDetailPageView.getReplyId(listener.detailView),
					WeShopDetailPageView.getReplyTarget(listener.detailView),
					WeShopDetailPageView.getDetail(listener.detailView).shop.id,
					"", "");
			if (response.status.success) {
				WeShopDetailPageView.getHandler(listener.detailView).post(
						new PostedCommentUpdater(this, response));
			} else {
				WeShopDetailPageView.getHandler(listener.detailView).post(
						new CommentPostFailureUpdater(this, response));
			}
			WeShopDetailPageView.getLoadingDialog(listener.detailView).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getLoadingDialog(listener.detailView).dismiss();
		}
	}
}
