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
	private boolean touchable = true;

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 不可触摸时触摸事件不再通知 TouchListener
	 */
	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	public void setOndispatchTouchEvent(TouchListener listener) {
		touchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListener != null && touchable) {
			touchListener.onTouched(event);
		}
		return super.dispatchTouchEvent(event);
	}
}
