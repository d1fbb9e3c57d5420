/*
 * Starts a reply to one comment. It focuses the list's comment input, prefills it with
 * "@nickname:", opens the soft keyboard, and records the reply and comment ids that the next post
 * targets.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private CommentItem comment;
	private int position;

	ReplyClickListener(CommentAdapter adapter, CommentItem comment,
			int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		WeShopCommentListView.getCommentInput(this.adapter.listView)
				.setBackgroundResource(2130837580);
		WeShopCommentListView.getCommentInput(this.adapter.listView).requestFocus();
		WeShopCommentListView.setReplyPrefix(this.adapter.listView,
				"@" + this.comment.nickname + ":");
		WeShopCommentListView.getCommentInput(this.adapter.listView)
				.setText(WeShopCommentListView.getReplyPrefix(this.adapter.listView));
		// nickname.length() + 2 puts the cursor right after the prefix, counting '@' and ':'; for
		// nickname "amy" the text "@amy:" has length 5.
		WeShopCommentListView.getCommentInput(this.adapter.listView)
				.setSelection(this.comment.nickname.length() + 2);
		((InputMethodManager) WeShopCommentListView.getCommentInput(this.adapter.listView).getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
				WeShopCommentListView.getCommentInput(this.adapter.listView), 0);
		// Both ids are read from comments at the stored position rather than from the captured
		// item, so they belong to that item only while the index still holds it.
		WeShopCommentListView.setReplyTargetId(this.adapter.listView,
				(this.adapter.comments.get(this.position)).replyId);
		WeShopCommentListView.setReplyCommentId(this.adapter.listView,
				(this.adapter.comments.get(this.position)).commentId);
	}
}
