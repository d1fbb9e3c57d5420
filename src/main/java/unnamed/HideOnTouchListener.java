/*
 * Any touch on the attached view cancels main's pending hide-load-bar task and hides the load bar
 * at once. Returning true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.main;

public final class HideOnTouchListener implements View.OnTouchListener {
	private main activity;
	public HideOnTouchListener(main main) {
		this.activity = main;
	}
	public final boolean onTouch(View v, MotionEvent event) { 
		//取消定时
		main.getHandler().removeCallbacks(
				main.getHideLoadBarTask(activity)
			);
		//隐藏loadbar
		main.getLoadBar(activity).setVisibility(View.GONE);
		return true;
	}

}
