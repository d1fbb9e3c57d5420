/*
 * Callback whose onLoadRequested shows the page view's current result on its activity again,
 * without loading anything new.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

public final class CommodityDetailUpdateTask implements Callback
{
	private CommodityDetailPageView onUpdate;

	public CommodityDetailUpdateTask(CommodityDetailPageView pageView)
	{
		this.onUpdate = pageView;
	}

	public final void onLoadRequested()
	{
		CommodityDetailPageView.getActivity(this.onUpdate).showResult(CommodityDetailPageView.getPageResult(this.onUpdate));
	}
}
