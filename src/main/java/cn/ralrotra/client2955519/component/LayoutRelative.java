/*
 * A RelativeLayout that shows each touch event to an optional TouchListener before its children
 * get it. While switched off with setTouchable(false), it skips the listener and instead asks its
 * ancestors not to intercept the gesture.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchListener;

/**
 * 界面的内容布局；分发触摸事件前通知 TouchListener
 */
public class LayoutRelative extends RelativeLayout {

	private TouchListener touchListener;
	/** 为 false 时触摸不交给 TouchListener（如网页横向滚动时） */
	private boolean touchable = true;

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOndispatchTouchEvent(TouchListener listener) {
		touchListener = listener;
	}

	/**
	 * 不可触摸时，触摸不交给 TouchListener，按下起的手势留给子视图，外层布局不拦截
	 */
	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The listener only observes the event. The event still goes to the children below,
		// whatever the listener does.
		if (touchListener != null && touchable) {
			touchListener.onTouched(event);
		}
		if (!touchable && getParent() != null) {
			// This runs on every event of the gesture, not only the down event, so no ancestor can
			// take the gesture over partway through.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.dispatchTouchEvent(event);
	}
}
