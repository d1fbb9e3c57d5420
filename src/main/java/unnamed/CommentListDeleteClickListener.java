/*
 * Delete button for the user's own comment in the comment list. A click runs CommentListDeleteTask
 * on a new thread with this listener, so the task can reach the adapter, comment and position.
 */
package unnamed;

import android.view.View;

/**
 * 删除自己的评论
 */
final class CommentListDeleteClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentListDeleteClickListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new CommentListDeleteTask(this)).start();
	}
}
