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


			// Hides the keyboard and resets the input box before showing the new comment.
			WeShopCommentListView.s(submitter.commentListView).hideSoftInputFromWindow(WeShopCommentListView.p(submitter.commentListView).getWindowToken(), 0);
			WeShopCommentListView.p(submitter.commentListView).setText("");
			WeShopCommentListView.p(submitter.commentListView).setBackgroundResource(2130837522);
			WeShopCommentListView.p(submitter.commentListView).clearFocus();
			// Inserted at index 0, so the newest comment shows first without a reload.
			WeShopCommentListView.j(submitter.commentListView).add(0, result.comment);
			WeShopCommentListView.k(submitter.commentListView).notifyDataSetChanged();
		}
	}
