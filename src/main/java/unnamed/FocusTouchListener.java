/*
 * Gives a view focus on touch press or release when it lacks focus. It returns false, so the
 * view's normal touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.main;

public final class FocusTouchListener implements View.OnTouchListener {
	public FocusTouchListener(main m) {
		
	}
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		int action = motionEvent.getAction();
		switch(action){
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus()) {
				view.requestFocus();
			}    
			break;
		}
		return false;
	}

}
