/*
 * Runnable posted by LoadHtmlTask that passes an unsuccessful ActionResponse to the page view's
 * showResponse, together with its activity.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

final class PostResultTask
	implements Runnable
{
	private ActionResponse result;
	private LoadHtmlTask task;

	PostResultTask(LoadHtmlTask loadTask, ActionResponse response)
	{
		this.task = loadTask;
		this.result = response;
	}

	public final void run()
	{
		task.pageView.showResponse(CommodityDetailPageView.getActivity(task.pageView), result);
	}
}
