/*
 * Shows the message of an exception thrown during comment submission, reaching the view through
 * the task's listener. WeShopEvaluationSubmitTask posts it to the UI handler from its catch block.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;

final class WeShopEvaluationExceptionRunnable implements Runnable
{
	private WeShopEvaluationSubmitTask task;
	private Exception error;
	
	WeShopEvaluationExceptionRunnable(WeShopEvaluationSubmitTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run()
	{
		WeShopEvaluationView.showMessage(this.task.submitListener.evaluationView, WeShopEvaluationView.getActivity(this.task.submitListener.evaluationView), this.error.getMessage());
	}
}
