/*
 * Posted to the detail page's handler when an unfavorite request fails; it shows the server's
 * status message through the page's showMessage with its activity.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class UnfavFailedRunnable implements Runnable {
	private FavToggleTask parent;
	private FavResponse result;

	UnfavFailedRunnable(FavToggleTask parent, FavResponse result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(parent.listener.detailView, WeShopDetailPageView
				.getActivity(parent.listener.detailView), result.status.message);
	}
}
