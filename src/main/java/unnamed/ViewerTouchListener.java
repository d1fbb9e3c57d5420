/*
 * Keeps the image viewer's panel shown on every touch and returns false, so the touched view still
 * receives and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;

	public ViewerTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent ev)
	{
		activity.panel.keepShown();
		return false;
	}
}
