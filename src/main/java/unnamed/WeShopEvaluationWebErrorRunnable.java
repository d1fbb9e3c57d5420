/*
 * Shows the status message from the web submission's StatusInfo through the evaluation view.
 * WeShopEvaluationSubmitTask posts it to the UI handler when the response does not report success.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;

final class WeShopEvaluationWebErrorRunnable implements Runnable
{
	private WeShopEvaluationSubmitTask task;
	private ActionResponse response;
	
	WeShopEvaluationWebErrorRunnable(WeShopEvaluationSubmitTask task, ActionResponse response)
	{
		this.task = task;
		this.response = response;
	}
	
	@Override
	public final void run()
	{
		WeShopEvaluationView.showMessage(this.task.submitListener.evaluationView, WeShopEvaluationView.getActivity(this.task.submitListener.evaluationView), this.response.message);
	}
}
