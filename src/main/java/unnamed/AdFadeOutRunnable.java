/*
 * Hides the startup ad layout with a one-second fade from opaque to transparent, then counts down
 * the finish latch so the waiting startup thread can continue.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2955519.PhoneGap;

public final class AdFadeOutRunnable implements Runnable {

	private PhoneGap activity;
	public AdFadeOutRunnable(PhoneGap activity){
		this.activity = activity;
	}
	
	@Override
	public final void run(){
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(1000L);
		this.activity.adLayout.startAnimation(animation);
		this.activity.adLayout.setVisibility(View.GONE);
		PhoneGap.finishLatch().countDown();	
	}
}
