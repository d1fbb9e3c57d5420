/*
 * Keeps the viewer's panel shown on every touch, then gives the view focus on down and up if it
 * lacks it. Returning false lets the view handle the touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;

	public ViewerFocusTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent ev)
	{
		activity.panel.keepShown();
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus())
				{
					v.requestFocus();
				}
				break;
		}
		return false;
	}
}
