/*
 * When the delete fade-out ends, removes that CommentItem from the list's comments and redraws
 * through the comment adapter. Removing only at the end lets the row finish fading before the rows
 * below shift up. Start and repeat do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class FadeOutListener implements Animation.AnimationListener {
	private FadeOutRunnable task;

	FadeOutListener(FadeOutRunnable task) {
		this.task = task;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		WeShopCommentListView.getComments(
						this.task.task.parent.adapter.listView)
				.remove(this.task.task.parent.comment);
		WeShopCommentListView.getCommentAdapter(
						this.task.task.parent.adapter.listView)
				.notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
