/*
 * Carries the activity and the loaded content so the static main.showContent call can be posted as
 * a Runnable.
 */
package unnamed;

import cn.ralrotra.client2955519.main;

/**
 * 在界面线程中显示加载完成的首页内容
 */
final class ShowContentRunnable implements Runnable {
	private main activity;
	private HomeContent content;

	ShowContentRunnable(main activity, HomeContent content) {
		this.activity = activity;
		this.content = content;
	}

	public final void run() {
		main.showContent(activity, content);
	}
}
