/*
 * Starts a one-second fade of main's load bar from fully opaque to transparent, and sets the bar
 * GONE right after starting it.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2955519.main;

public final class HideAnimationRunnable implements Runnable {
	private main activity;
	public HideAnimationRunnable(main main) {
		activity = main;
	}
	
	public final void run() {
		AlphaAnimation aa = new AlphaAnimation(1,0);//淡出效果
		aa.setDuration(1000);
		main.getLoadBar(activity).startAnimation(aa);
		main.getLoadBar(activity).setVisibility(View.GONE);
	}

}
