/*
 * Updater whose onRetry reloads the detail page through CommodityDetailPageView.loadPage, using
 * the page view's own activity.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

public final class CommodityDetailRefreshTask implements Updater
{
	private CommodityDetailPageView onRefresh;

	public CommodityDetailRefreshTask(CommodityDetailPageView pageView)
	{
		this.onRefresh = pageView;
	}

	public final void onRetry()
	{
		CommodityDetailPageView.loadPage(this.onRefresh, CommodityDetailPageView.getActivity(this.onRefresh));
	}
}
