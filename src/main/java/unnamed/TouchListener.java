/*
 * Callback given each MotionEvent the layout dispatches.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * 布局分发触摸事件时的回调
 */
public interface TouchListener {
	void onTouched(MotionEvent event);
}
