/*
 * Hides the activity's overlay view when run, so it can be posted for deferred hiding.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;

public final class HideViewRunnable implements Runnable {

	public HideViewRunnable(BaseActivity a) {
		activity = a;
	}

	private BaseActivity activity;

	@Override
	public void run() {
		activity.overlayView.setVisibility(View.GONE);
	}
}
