/*
 * Click listener for the link section; it launches the link action stored on the page view, read
 * at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

final class ImageClickListener
	implements View.OnClickListener
{
	private BindContentTask task;

	ImageClickListener(BindContentTask bindTask)
	{
		this.task = bindTask;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(this.task.activity, CommodityDetailPageView.getLinkAction(this.task.pageView), null);
	}
}
