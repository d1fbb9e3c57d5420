/*
 * Posted to the UI thread when a next-page load returns an unsuccessful status; it hands that
 * status response to the page view's failure display.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

final class LoadMoreFailureRunnable implements Runnable {
	private WeiboDetailLoadRunnable loader;
	private ActionResponse data;

	LoadMoreFailureRunnable(WeiboDetailLoadRunnable loader, ActionResponse data) {
		this.loader = loader;
		this.data = data;
	}

	@Override
	public final void run() {
		this.loader.pageView.showFailure(WeiboDetailPageView.getActivity(this.loader.pageView), data);
	}
}
