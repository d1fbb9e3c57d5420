/*
 * Handles a tap on the startup ad image. When the ad has at least one action, it launches the
 * first action, cancels the pending auto-hide, hides the ad layout and counts down the finish
 * latch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.PhoneGap;

final class AdClickListener implements View.OnClickListener {
	private AdImageLoadTask task;

	AdClickListener(AdImageLoadTask adImageLoadTask) {
		this.task = adImageLoadTask;
	}

	@Override
	public final void onClick(View v) {
		if (this.task.actions.size() > 0) {
			ActionLauncher.launch(this.task.activity, (ActionItem) this.task.actions.get(0),null);
			this.task.activity.handler.removeCallbacks(PhoneGap.getHideRunnable(this.task.activity));
			this.task.activity.adLayout.setVisibility(View.GONE);
			PhoneGap.finishLatch().countDown();
		}
	}
}
