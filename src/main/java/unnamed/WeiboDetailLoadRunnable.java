/*
 * Loads, in the background, the next page of a weibo's reposts or comments according to the
 * current tab, and stores the response on the page view. On success it posts ListUpdateRunnable to
 * the UI handler to append rows. An unsuccessful status posts LoadMoreFailureRunnable with that
 * status and closes the progress dialog.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

public final class WeiboDetailLoadRunnable implements Runnable {
	final WeiboDetailPageView pageView;

	public WeiboDetailLoadRunnable(WeiboDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void run() {
		try {
			switch (WeiboDetailPageView.getCurrentTab(this.pageView)) {
			case 1:
				WeiboDetailPageView.setDetail(this.pageView, Logger.getWeiboDetail(
						WeiboDetailPageView.getActivity(this.pageView),
						WeiboDetailPageView.getNextPage(this.pageView),
						WeiboDetailPageView.getRepostListPage(this.pageView), false));
				break;
			case 2:
				WeiboDetailPageView.setDetail(this.pageView, Logger.getWeiboDetail(
						WeiboDetailPageView.getActivity(this.pageView),
						WeiboDetailPageView.getNextPage(this.pageView),
						WeiboDetailPageView.getCommentListPage(this.pageView), false));
				break;
			// For any other tab no request is made, so the status check below reads whatever
			// detail was stored earlier.
			default:
				break;
			}
			if (!WeiboDetailPageView.getDetail(this.pageView).status.success) {
				WeiboDetailPageView.getHandler(this.pageView).post(
						new LoadMoreFailureRunnable(this,
								WeiboDetailPageView.getDetail(this.pageView).status));
				WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
			} else {
				WeiboDetailPageView.getHandler(this.pageView).post(
						new ListUpdateRunnable(this));
			}
		} catch (Exception e) {
			// Exceptions, including a missing stored detail, are logged and only close the
			// progress dialog.
			e.printStackTrace();
			WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
		}
	}
}
