/*
 * Shows the server's status message for a rejected comment through showMessage; CommentSubmitter
 * posts it to the UI handler, and the typed text stays in the box.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class CommentSubmitFailureRunnable implements Runnable {  

		private CommentSubmitter submitter;  

		private AddCommentResult result;  

		CommentSubmitFailureRunnable(CommentSubmitter submitter, AddCommentResult result) {
			this.submitter = submitter;
			this.result = result;
		}


		@Override
		public void run() {
			WeShopCommentListView.showMessage(submitter.commentListView,WeShopCommentListView.getActivity(submitter.commentListView),  result.status.message );
			
		}
	}
