/*
 * After a successful web submission, shows the success toast, sets result code 60235 and finishes
 * the activity. The API path does the same with result code 222.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;

final class WeShopEvaluationWebSuccessRunnable implements Runnable
{
	private WeShopEvaluationSubmitTask task;

	WeShopEvaluationWebSuccessRunnable(WeShopEvaluationSubmitTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.submitListener.evaluationView), 2131165189, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.task.submitListener.evaluationView).setResult(60235);
		WeShopEvaluationView.getActivity(this.task.submitListener.evaluationView).finish();
	}
}
