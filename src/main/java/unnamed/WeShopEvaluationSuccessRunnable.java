/*
 * After a successful API submission, shows a success toast on the UI thread, sets result code 222
 * and finishes the activity. The web path uses WeShopEvaluationWebSuccessRunnable, which sets
 * 60235 instead.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;

/**
 * 更新评论界面提示用户发布成功
 * 
 *
 */
final class WeShopEvaluationSuccessRunnable implements Runnable
{
	private WeShopEvaluationSubmitTask task;
	
	WeShopEvaluationSuccessRunnable(WeShopEvaluationSubmitTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.submitListener.evaluationView), 2131165189, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.task.submitListener.evaluationView).setResult(222);
		WeShopEvaluationView.getActivity(this.task.submitListener.evaluationView).finish();
	}
}
