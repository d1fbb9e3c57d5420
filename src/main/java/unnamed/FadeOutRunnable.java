/*
 * Fades the deleted comment's row from opaque to transparent over 500 ms, and FadeOutListener
 * removes the row when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class FadeOutRunnable implements Runnable {
	final CommentListDeleteTask task;

	FadeOutRunnable(CommentListDeleteTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		animation.setAnimationListener(new FadeOutListener(this));
		// getChildAt counts only visible children, so the adapter position is offset by the first
		// visible position; position 7 with first visible 5 is child 2.
		WeShopCommentListView
				.getListView(task.parent.adapter.listView)
				.getChildAt(
						this.task.parent.position
								- WeShopCommentListView
										.getListView(task.parent.adapter.listView)
										.getFirstVisiblePosition())
				.startAnimation(animation);
	}
}
