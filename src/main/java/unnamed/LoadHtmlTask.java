/*
 * Background Runnable that loads the commodity detail page for the page view's action item. A
 * loading flag on the page view stops overlapping runs. A response that is not successful is
 * posted to the handler as a PostResultTask. Success hands the detail content to setUI and
 * dismisses the progress dialog. An exception clears the flag, dismisses the dialog and posts an
 * ErrorDialogTask.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

public final class LoadHtmlTask implements Runnable
{
	final CommodityDetailPageView pageView;

	public LoadHtmlTask(CommodityDetailPageView pageView)
	{
		this.pageView = pageView;
	}

	public final void run()
	{
		// A run that starts while the flag is set does nothing; this task clears the flag only in
		// its exception path.
		if (!CommodityDetailPageView.isLoading(this.pageView))
		{
			CommodityDetailPageView.setLoading(this.pageView, true);
			Logger.debug("ZhuiDebug", "StartLoadingHtml");
			try
			{
				CommodityDetailPageView.setPageResult(this.pageView,
						Logger.loadPage(CommodityDetailPageView.getActivity(this.pageView), CommodityDetailPageView.getActionItem(this.pageView).url, CommodityDetailPageView.getActionItem(this.pageView).id, "", CommodityDetailPageView.getActionItem(this.pageView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.pageView), true));
				Logger.debug("ZhuiDebug", "EndLoadingHtml");
				if (!CommodityDetailPageView.getPageResult(this.pageView).response.success)
				{
					ActionResponse r = CommodityDetailPageView.getPageResult(this.pageView).response;
					// The unsuccessful response is shown through the handler, and the method
					// returns without calling setUI.
					CommodityDetailPageView.getHandler(this.pageView).post(new PostResultTask(this, r));
					return;
				}

				this.pageView.setUI(CommodityDetailPageView.getActivity(this.pageView), CommodityDetailPageView.getPageResult(this.pageView).detail.content);
				CommodityDetailPageView.getProgressDialog(this.pageView).dismiss();
			} catch (Exception ex) {
				CommodityDetailPageView.setLoading(this.pageView, false);
				CommodityDetailPageView.getProgressDialog(this.pageView).dismiss();
				CommodityDetailPageView.getHandler(this.pageView).post(new ErrorDialogTask(this, ex));
			}
		}
	}
}
