/*
 * Runs on the view's thread with the task's result. On success it hands the result to
 * CShakeView.showResult. Otherwise it toasts the connect-failed text for a null result, or the
 * server message, and calls showResult with null.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.CShakeView;

/**
 * 显示摇一摇的结果，或失败的原因
 */
final class ShakeResultRunnable implements Runnable {

	private ShakeLoadTask task;
	private ShakeResult result;

	ShakeResultRunnable(ShakeLoadTask task, ShakeResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		if (result != null && result.status.success) {
			CShakeView.showResult(task.view, result);
		} else {
			Toast.makeText(task.view.getContext(), result == null ? task.view.getContext().getString(R.string.tips_connect_failed) : result.status.message, Toast.LENGTH_SHORT).show();
			CShakeView.showResult(task.view, null);
		}
	}
}
