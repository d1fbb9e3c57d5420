/*
 * Cancel button of the load-error dialog; it finishes the detail page's activity, reached through
 * ErrorDialogTask, then LoadHtmlTask, then the page view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

final class ErrorDialogCancelListener
	implements DialogInterface.OnClickListener
{
	private ErrorDialogTask task;

	ErrorDialogCancelListener(ErrorDialogTask dialogTask)
	{
		this.task = dialogTask;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getActivity(this.task.task.pageView).finish();
	}
}
