/*
 * Runnable that LoadHtmlTask posts to the page's handler when loading throws. It shows an alert
 * with the exception message, a retry button and a cancel button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

final class ErrorDialogTask
	implements Runnable
{
	private Exception error;
	final LoadHtmlTask task;

	ErrorDialogTask(LoadHtmlTask loadTask, Exception exception)
	{
		this.task = loadTask;
		this.error = exception;
	}

	public final void run()
	{
		// Any exception raised while building or showing the dialog is printed and not passed on.
		try
		{
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.task.pageView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorDialogRetryListener(this)).setNegativeButton(2131165225, new ErrorDialogCancelListener(this)).show();
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
