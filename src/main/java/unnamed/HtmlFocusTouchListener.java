/*
 * Touch listener that, when float buttons are on, swaps a visible bottom bar for the floating home
 * and close buttons on any touch. It also gives the touched view focus on down and up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener
{
	private HtmlModeSetupRunnable owner;

	HtmlFocusTouchListener(HtmlModeSetupRunnable owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent ev)
	{
		if (owner.host.activity.webModeInfo.floatButtons)
		{
			if (HtmlModeActivity.getBottomBar(owner.host.activity).getVisibility() == View.VISIBLE)
			{
				HtmlModeActivity.getBottomBar(owner.host.activity).setVisibility(View.GONE);
				HtmlModeActivity.getHomeButton(owner.host.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getCloseButton(owner.host.activity).setVisibility(View.VISIBLE);
			}
		}
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				// Focus is requested only when missing; returning false leaves the touch to the
				// view's own handling.
				if (!v.hasFocus())
				{
					v.requestFocus();
				}
				break;
		}
		return false;

	}
}
