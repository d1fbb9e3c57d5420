/*
 * Fades the deleted comment's row on the UI thread from opaque to transparent over 500 ms. Removal
 * from the list is left to the animation's end listener.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class RemoveItemRunnable implements Runnable {
	
	final CommentDeleteRunnable parent;
	
	RemoveItemRunnable(CommentDeleteRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		AlphaAnimation an = new AlphaAnimation(1.0f, 0.0f);
		an.setDuration(500);
		an.setAnimationListener(new RemoveAnimationListener(this));
		// getChildAt takes an index among the visible children, so the adapter position is offset
		// by the first visible position: position 7 with first visible 5 gives child 2.
		WeShopDetailPageView.getListView(parent.clickListener.adapter.detailView).getChildAt(parent.clickListener.position - WeShopDetailPageView.getListView(parent.clickListener.adapter.detailView).getFirstVisiblePosition()).startAnimation(an);
	}
	
}
