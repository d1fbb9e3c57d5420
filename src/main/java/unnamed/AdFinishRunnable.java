/*
 * Posted to the activity's handler after the ad phase, it starts the host activity's ad timer.
 */
package unnamed;

import cn.ralrotra.client2955519.PhoneGap;

final class AdFinishRunnable implements Runnable {
	private StartupAdRunnable host;

	AdFinishRunnable(StartupAdRunnable runnable) {
		this.host = runnable;
	}

	@Override
	public final void run() {
		PhoneGap.startAdTimer(host.activity);
	}
}
