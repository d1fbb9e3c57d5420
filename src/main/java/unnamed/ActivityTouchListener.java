/*
 * Forwards every touch event delivered through the TouchListener interface to the activity's
 * onViewTouched, ignoring the event's details.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2955519.BaseActivity;

public final class ActivityTouchListener implements TouchListener {

	public ActivityTouchListener(BaseActivity a) {
		activity = a;
	}

	private BaseActivity activity;

	@Override
	public void onTouched(MotionEvent e) { activity.onViewTouched(); }
}
