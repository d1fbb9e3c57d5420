/*
 * Shows the failed API result's status message through the evaluation view.
 * WeShopEvaluationSubmitTask posts it to the UI handler because the submission runs on a plain
 * background thread.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;

final class WeShopEvaluationApiErrorRunnable implements Runnable
{
	private WeShopEvaluationSubmitTask task;
	private AddCommentResult result;

	WeShopEvaluationApiErrorRunnable(WeShopEvaluationSubmitTask task, AddCommentResult result)
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		WeShopEvaluationView.showMessage(this.task.submitListener.evaluationView, WeShopEvaluationView.getActivity(this.task.submitListener.evaluationView), this.result.status.message);
	}
}
