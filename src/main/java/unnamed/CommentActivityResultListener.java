/*
 * Reloads the comment list when another screen returns result code 222; the request code and the
 * returned intent are ignored, and any other result code leaves the list unchanged.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

public final class CommentActivityResultListener implements ActivityResultListener {  

		private WeShopCommentListView commentListView;  

		public CommentActivityResultListener(WeShopCommentListView weShopCommentListView) {
			this.commentListView = weShopCommentListView;
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent intent) {
			if (resultCode == 222) {
				WeShopCommentListView.reload(commentListView);
			}
		}
	}
