/*
 * Runnable that calls the list's reload on whatever thread runs it; its behavior is identical to
 * CommentRefreshRunnable.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

public final class CommentReloadRunnable implements Runnable {  

		private WeShopCommentListView commentListView;  

		public CommentReloadRunnable(WeShopCommentListView weShopCommentListView) {
			this.commentListView = weShopCommentListView;
		}

		@Override
		public void run() {
			WeShopCommentListView.reload(commentListView);
		}
	}
