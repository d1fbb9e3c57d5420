/*
 * Click handler that opens the image viewer for the dialog's source id, sent as the SourceID
 * extra. It then finishes the dialog activity so the dialog does not stay on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.ImageViewDialogActivity;
import cn.ralrotra.client2955519.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener
{
	private ImageViewDialogActivity activity;

	public OpenViewerClickListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		Intent viewImage = new Intent(activity, ImageViewerActivity.class);
		viewImage.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(viewImage);
		activity.finish();
	}
}
