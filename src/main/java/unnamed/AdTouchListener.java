/*
 * Closes the startup ad on any touch of its layout. It cancels the pending hide runnable, hides
 * the layout, counts down the finish latch and returns true to consume the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.PhoneGap;

final class AdTouchListener implements View.OnTouchListener {
	private AdShowRunnable host;

	AdTouchListener(AdShowRunnable adShowRunnable) {
		host = adShowRunnable;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		host.host.activity.handler.removeCallbacks(PhoneGap
				.getHideRunnable(host.host.activity));
		host.host.activity.adLayout.setVisibility(View.GONE);
		PhoneGap.finishLatch().countDown();
		return true;
	}
}
