/*
 * Deletes one comment off the UI thread and posts the outcome to the list's UI handler. A failed
 * response shows its message; a success fades the row out, and the row is removed when the fade
 * ends.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class CommentListDeleteTask
  implements Runnable
{
	final CommentListDeleteClickListener parent;

	CommentListDeleteTask(CommentListDeleteClickListener paramLikeClickListener)
	{
		this.parent = paramLikeClickListener;
	}

	@Override
	public final void run()
	{
		try
		{
			ActionResponse localActionResponse = Logger.deleteComment(this.parent.adapter.activity, this.parent.comment.commentId);
			if (!localActionResponse.success)
			{
				WeShopCommentListView.getUiHandler(this.parent.adapter.listView).post(new CommentListDeleteFailureUpdater(this, localActionResponse));
				return;
			}
			WeShopCommentListView.getUiHandler(this.parent.adapter.listView).post(new FadeOutRunnable(this));
			return;
		}
		catch (Exception localException)
		{
			// An exception only prints its stack trace; nothing is posted to the UI.
			localException.printStackTrace();
		}
	}
}
