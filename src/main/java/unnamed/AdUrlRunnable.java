/*
 * Runs last in the startup sequence, opening the URL from the activity intent's "url" extra
 * through the host activity.
 */
package unnamed;

import cn.ralrotra.client2955519.PhoneGap;

final class AdUrlRunnable implements Runnable {
	private StartupAdRunnable host;

	AdUrlRunnable(StartupAdRunnable runnable) {
		this.host = runnable;
	}

	@Override
	public final void run() {
		String url = this.host.activity.getIntent()
				.getStringExtra("url");
		PhoneGap.openUrl(this.host.activity, url);
	}
}
