/*
 * Runnable that reloads the comment list it was built with; it behaves the same as
 * CommentReloadRunnable and keeps no other state.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

public final class CommentRefreshRunnable implements Runnable {  

		private WeShopCommentListView commentListView;  

		public CommentRefreshRunnable(WeShopCommentListView weShopCommentListView) {
			this.commentListView = weShopCommentListView;
		}

		@Override
		public void run() {
			WeShopCommentListView.reload(commentListView);
		}
	}
