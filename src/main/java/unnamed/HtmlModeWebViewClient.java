/*
 * Web-view client for web mode. Mail, map and phone links go to other apps through ACTION_VIEW.
 * Each finished page updates the activity's current URL and title.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页模式的链接：电话、邮件、地图交给其它程序，其它在网页中打开；加载完成后显示图片并记下标题和网址
 */
final class HtmlModeWebViewClient extends WebViewClient {
	final HtmlModeSetupRunnable host;

	HtmlModeWebViewClient(HtmlModeSetupRunnable host) {
		this.host = host;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			host.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		}
		// Returning false lets the web view load the URL itself.
		return false;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Turns network images back on for the loaded page.
		view.getSettings().setBlockNetworkImage(false);
		host.host.activity.webUrl = url;
		host.host.activity.webTitle = view.getTitle();
	}
}
