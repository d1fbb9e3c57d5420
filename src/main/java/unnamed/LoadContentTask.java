/*
 * Loads the home content on a worker thread and posts it to main's handler, or posts an error and
 * stops. After a successful load it checks for an update in the same thread. It then waits on
 * main's latch and posts the load-bar hide task with a 3000 ms delay.
 */
package unnamed;

import cn.ralrotra.client2955519.main;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 加载首页内容（在线程中运行），然后检查新版本；注册和启动图标都完成后隐藏 loadbar
 */
public final class LoadContentTask implements Runnable {
	private main activity;

	public LoadContentTask(main main) {
		this.activity = main;
	}

	public final void run() {
		try {
			String url = AppConfig.getServerUrl(activity, "") + "/utility/Home." + AppConfig.pageExtension
					+ "?" + AppConfig.getCommonParams(activity);
			HomeContent content = new HomeContent(HttpHelper.request(activity, url, 0, true, false));
			// A failed status becomes an exception, so it takes the same error path as a network
			// failure.
			if (!content.status.success) {
				throw new Exception(content.status.message);
			}
			main.getHandler().post(new ShowContentRunnable(activity, content));
		} catch (Exception e) {
			e.printStackTrace();
			main.getHandler().post(new LoadErrorRunnable(activity, e));
			// Returning skips the update check and the latch wait, so a failed load never
			// schedules hiding the load bar.
			return;
		}
		checkUpdate();
		try {
			// If this wait is interrupted, the hide task is never posted.
			main.getLatch().await();
			main.getHandler().postDelayed(main.getHideLoadBarTask(activity), 3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 有新版本时提示：同一版本确定过后不再提示，取消后当天不再提示
	 */
	private void checkUpdate() {
		try {
			String url = AppConfig.getServerUrl(activity, "") + "/utility/Update." + AppConfig.pageExtension
					+ "?" + AppConfig.getCommonParams(activity);
			UpdateResponse update = new UpdateResponse(HttpHelper.request(activity, url, 0, true, true));
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			PrefsHelper store = main.getSettingsStore(activity);
			// Prompts only when the version differs from NotifyLastID and today differs from
			// NotifyLastCheckDate. For example, a server version B, a stored A and an older stored
			// date give a prompt, but a stored date equal to today blocks it.
			if (update.status.success
					&& !update.newVersion.equals(store.getString("NotifyLastID", ""))
					&& !today.equals(store.getString("NotifyLastCheckDate", ""))) {
				main.getHandler().post(new UpdateDialogRunnable(activity, update.downloadUrl,
						update.status.message, update.newVersion, today));
			}
		} catch (Exception e) {
			// Update failures are only printed, so run still reaches the latch wait.
			e.printStackTrace();
		}
	}
}
