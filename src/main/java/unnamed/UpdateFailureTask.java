/*
 * Shows the update reply's status message in the activity reached through the task's listener,
 * also passing the status object to ActionLauncher.showMessage.
 */
package unnamed;

/**
 * 没有新版本（或服务器拒绝）：显示服务器的回复
 */
final class UpdateFailureTask implements Runnable {
	private UpdateCheckTask task;
	private UpdateResponse response;

	UpdateFailureTask(UpdateCheckTask task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		ActionLauncher.showMessage(task.listener.adapter.activity, response.status.message, response.status);
	}
}
