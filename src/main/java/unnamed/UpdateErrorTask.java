/*
 * Shows the fixed network-error text in the update task's activity; the exception's details are
 * not shown.
 */
package unnamed;

import cn.ralrotra.client2955519.R;

/**
 * 检查更新出错：提示网络错误
 */
final class UpdateErrorTask implements Runnable {
	private UpdateCheckTask task;

	UpdateErrorTask(UpdateCheckTask task, Exception e) {
		this.task = task;
	}

	@Override
	public final void run() {
		ActionLauncher.showMessage(task.listener.adapter.activity,
				task.listener.adapter.activity.getString(R.string.Exception_NetworkError), null);
	}
}
