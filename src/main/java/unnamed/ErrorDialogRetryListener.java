/*
 * Retry button of the load-error dialog; it shows the progress dialog again, then restarts the
 * page view's load task on a new thread, which dismisses that dialog when loading ends.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

final class ErrorDialogRetryListener
	implements DialogInterface.OnClickListener
{
	private ErrorDialogTask task;

	ErrorDialogRetryListener(ErrorDialogTask dialogTask)
	{
		this.task = dialogTask;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getProgressDialog(this.task.task.pageView).show();
		new Thread(CommodityDetailPageView.getLoadTask(this.task.task.pageView)).start();
	}
}
