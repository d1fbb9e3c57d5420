/*
 * Click handler that finishes the image viewer activity, which returns to whatever is below it on
 * the back stack.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.ImageViewerActivity;

public final class ViewerCloseClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity;

	public ViewerCloseClickListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
