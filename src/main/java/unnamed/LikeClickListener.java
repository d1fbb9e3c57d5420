package unnamed;

import android.view.View;

/**
 * 删除自己的评论
 */
final class LikeClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final int position;

	LikeClickListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new ApprovalTask(this)).start();
	}
}
