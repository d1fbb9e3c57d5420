/*
 * Click handler for the comment button: it starts the comment action of the detail held by the
 * owning binder.
 */
package unnamed;

import android.view.View;

/**
 * 评论按钮：打开评论的动作（表单）
 */
final class CommentActionClickListener implements View.OnClickListener {
	private WeiboDetailBinder owner;

	CommentActionClickListener(WeiboDetailBinder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.startAction(owner.activity, owner.detail.commentAction);
	}
}
