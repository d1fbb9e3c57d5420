/*
 * Click handler whose only effect is to toggle the image viewer's panel; it neither finishes the
 * activity nor navigates.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.ImageViewerActivity;

public final class ViewerBackClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity;

	public ViewerBackClickListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.panel.toggle();
	}
}
