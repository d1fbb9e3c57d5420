/*
 * Delete button on one of the user's own comments. A click hands the adapter, comment and row
 * position to CommentDeleteRunnable on a new thread, so the request stays off the UI thread.
 */
package unnamed;

import android.view.View;

/**
 * 删除自己的评论：在工作线程中请求，成功后该行淡出并移除
 */
final class CommentDeleteClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem item;
	/**
	 * Row position captured when the listener is created, used later to pick the row to remove.
	 */
	final int position;

	CommentDeleteClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentDeleteRunnable(this)).start();
	}
}
