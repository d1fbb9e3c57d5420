/*
 * Fades the activity's root layout from opaque to transparent over one second and hides it.
 * IconClickListener removes this runnable from the activity's handler when the icon is tapped
 * first.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2955519.HtmlModeActivity;

public final class HideHintRunnable implements Runnable
{
	private HtmlModeActivity activity;
	
	public HideHintRunnable(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(1000);
		HtmlModeActivity.getRootLayout(activity).startAnimation(animation);
		// GONE is set right away rather than when the fade ends, so the layout gives up its space
		// at once.
		HtmlModeActivity.getRootLayout(activity).setVisibility(View.GONE);
	}
}
