/*
 * Finishes a comment deletion once the fade-out ends. It removes the deleted item from the
 * adapter's list and refreshes the page's comment adapter. When the list becomes empty, it hides
 * the loading view and shows the empty view with its text.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class RemoveAnimationListener implements Animation.AnimationListener {
	
	private RemoveItemRunnable runnable;
	
	RemoveAnimationListener(RemoveItemRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal goes by the item object, not by the stored position.
		runnable.parent.clickListener.adapter.items.remove(runnable.parent.clickListener.item);
		WeShopDetailPageView.getCommentAdapter(runnable.parent.clickListener.adapter.detailView).notifyDataSetChanged();
		if (runnable.parent.clickListener.adapter.items.size() <= 0) {
			WeShopDetailPageView.getLoadingView(runnable.parent.clickListener.adapter.detailView).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyView(runnable.parent.clickListener.adapter.detailView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyText(runnable.parent.clickListener.adapter.detailView).setText(R.string.loading_empty_logs);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	
}
