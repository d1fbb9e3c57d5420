/*
 * Forwards page load progress to the activity's window progress. WebView reports 0 to 100 and the
 * window scale runs 0 to 10000, so 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2955519.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient
{
	private ImageViewerActivity activity;

	public ViewerChromeClient(ImageViewerActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress)
	{
		activity.setProgress(newProgress * 100);
	}
}
