/*
 * Web view client for the image viewer. When a page fails to load, it shows a long toast with the
 * load-error text followed by the error description. onPageFinished only calls the default, so
 * finishing a page adds no behaviour of its own.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2955519.ImageViewerActivity;
import cn.ralrotra.client2955519.R;

public final class ViewerWebViewClient extends WebViewClient
{
	private ImageViewerActivity activity;

	public ViewerWebViewClient(ImageViewerActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		Toast.makeText(activity, activity.getString(R.string.webview_load_error) + ": " + description, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
	}
}
