/*
 * Posted to the UI thread, it shows a one-button alert whose message is the task's title text; the
 * button only dismisses it.
 */
package unnamed;

import android.app.AlertDialog;

/**
 * 自动注册被服务器拒绝或请求出错时显示其信息
 */
final class RegisterFailRunnable implements Runnable {
	private RegisterTask task;

	RegisterFailRunnable(RegisterTask task) {
		this.task = task;
	}

	public final void run() {
		new AlertDialog.Builder(task.context)
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(task.title)
				.setPositiveButton(2131165221, null)
				.show();
	}
}
