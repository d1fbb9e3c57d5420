/*
 * Schedules the activity's hide runnable on its handler after the configured hide delay, so a
 * shown ad closes by itself.
 */
package unnamed;

import cn.ralrotra.client2955519.PhoneGap;

final class AdHideDelayRunnable implements Runnable {
	private StartupAdRunnable host;

	AdHideDelayRunnable(StartupAdRunnable runnable) {
		this.host = runnable;
	}

	@Override
	public final void run() {
		this.host.activity.handler.postDelayed(PhoneGap
				.getHideRunnable(this.host.activity), this.host.activity.adConfig.hideDelay);
	}
}
