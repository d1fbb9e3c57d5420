/*
 * Resets the comment box after a successful submit: it hides the keyboard, empties and unfocuses
 * the input, and puts the accepted comment into the shown list.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class CommentSubmitSuccessRunnable implements Runnable {  

		private CommentSubmitter submitter;  

		private AddCommentResult result;  

		CommentSubmitSuccessRunnable(CommentSubmitter submitter, AddCommentResult result) {
			this.submitter = submitter;
			this.result = result;
		}


		@Override
		public void run() {


			WeShopCommentListView.getInputMethodManager(submitter.commentListView).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(submitter.commentListView).getWindowToken(), 0);
			WeShopCommentListView.getCommentInput(submitter.commentListView).setText("");
			WeShopCommentListView.getCommentInput(submitter.commentListView).setBackgroundResource(2130837522);
			WeShopCommentListView.getCommentInput(submitter.commentListView).clearFocus();
			// Index 0 places the new comment at the top of the adapter's list, and the notify call
			// below makes it appear.
			WeShopCommentListView.getComments(submitter.commentListView).add(0, result.comment);
			WeShopCommentListView.getCommentAdapter(submitter.commentListView).notifyDataSetChanged();
		}
	}
