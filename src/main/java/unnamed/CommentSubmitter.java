/*
 * Sends the typed comment in run and posts a success or failure runnable to the list's UI handler.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

public final class CommentSubmitter implements Runnable {  

		public CommentSubmitter(WeShopCommentListView weShopCommentListView) {
			this.commentListView = weShopCommentListView;
		}

		@Override
		public void run() {
			try {

				
				// The second and third '&' segments must be key=value pairs with numeric values:
				// for 'a&id=42&type=3', sourceId is 42 and commentType is 3.
				String[] params1 = WeShopCommentListView.getActionItem(commentListView).actionParam.split("&");
				String[] params = params1[1].split("=");
				long sourceId = Long.parseLong(params[1]);

				params = params1[2].split("=");
				long commentType = Long.parseLong(params[1]);

				AddCommentResult addCommentResult;
				// A reply is sent only while the text still contains the reply prefix; otherwise
				// both reply ids are set to 0 and the comment goes out as a plain one.
				if (WeShopCommentListView.getReplyPrefix(commentListView) == null || WeShopCommentListView.getCommentInput(commentListView).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(commentListView)) == -1 ) {
					WeShopCommentListView.setReplyTargetId(commentListView, 0L);
					WeShopCommentListView.setReplyCommentId(commentListView, 0L);
				}
				addCommentResult = Logger.addComment(WeShopCommentListView.getActivity(commentListView), sourceId, WeShopCommentListView.getCommentInput(commentListView).getText().toString(), WeShopCommentListView.getReplyTargetId(commentListView), WeShopCommentListView.getReplyCommentId(commentListView), commentType, "", "");
				if (addCommentResult.status.success) {
					WeShopCommentListView.getUiHandler(commentListView).post(new CommentSubmitSuccessRunnable(this, addCommentResult));
				} else {
					WeShopCommentListView.getUiHandler(commentListView).post(new CommentSubmitFailureRunnable(this, addCommentResult));
				}
				

			} catch (Exception e) {
				// Errors end here with only a stack trace; nothing is posted to the UI.
				e.printStackTrace();
			}
		}

		final WeShopCommentListView commentListView;
	}
