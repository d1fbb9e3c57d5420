/*
 * WebView client for ContentShowView that keeps the view's own back and forward history and routes
 * each URL before loading it. Loading errors are posted to the view's handler as a
 * ReceivedErrorTask. Each URL is parsed by Logger.parseUrl into a UrlAction, which decides between
 * reloading content in place, launching a listed action, or letting the WebView load the URL
 * itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient
{
	final ContentShowView contentView;
	private PageData pageData;

	public ContentWebViewClient(ContentShowView contentView, PageData pageData)
	{
		this.contentView = contentView;
		this.pageData = pageData;
	}

	public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}

	public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		this.contentView.mHandler.post(new ReceivedErrorTask(this, description));
	}

	public final void onPageStarted(WebView webView, String url, Bitmap favicon)
	{
		Logger.debug("ZhuiDebug", "onPageStarted:" + url);
	}

	/**
	 * A new navigation (not a reload) clears the forward stack. The URL is pushed on the back
	 * stack while IsOrgURL is set, unless it both contains "Jump.aspx?" and starts with the server
	 * URL.
	 */
	public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
		if (!isReload) {
			this.contentView.historyforward.clear();
			if ((this.contentView.IsOrgURL) && ((url.indexOf("Jump.aspx?") < 0) || 
					(!url.startsWith(AppConfig.getServerUrl(webView.getContext(), ""))))) this.contentView.historyback.push(new HistoryEntry(url, false, true));
		}
	}

	public final void onPageFinished(WebView webView, String url) {
		Logger.debug("ZhuiDebug", "onPageFinished");

		// Image loading is switched back on once a page has finished loading.
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);

		// The forward button shows its enabled icon when the view's own forward stack has more
		// than one entry or the WebView itself can go forward.
		if ((this.contentView.historyforward.size() > 1) || (this.contentView.webView.canGoForward()))
			this.contentView.forward.setImageResource(R.drawable.webtool_forward);
		else {
			this.contentView.forward.setImageResource(R.drawable.webtool_forward_disabled);
		}
		super.onPageFinished(webView, url);
	}

	/**
	 * IsOrgURL is set from every parsed URL, so doUpdateVisitedHistory later uses the most recent
	 * routing decision.
	 */
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		UrlAction urlAction = Logger.parseUrl(this.contentView.context, url);
		this.contentView.IsOrgURL = urlAction.loadInWebView;
		// In-place loads change url and NavID only when the parsed values are non-empty, go back
		// to page 1, and fetch on a new thread.
		if (urlAction.loadInPlace) {
			if (!urlAction.url.equals(""))
				this.contentView.url = urlAction.url;
			if (!urlAction.navId.equals(""))
				this.contentView.NavID = urlAction.navId;
			this.contentView.CurrentPage = 1;
			new Thread(this.contentView.loadContent).start();
			this.contentView.mHandler.post(new ShouldOverrideUrlTask(this));
		} else if (urlAction.type == ActionType.ACTION) {
			// The ACTION parameter is an index into pageData.actionItems; an out-of-range index is
			// ignored, and a non-numeric one makes parseInt throw NumberFormatException.
			if (this.pageData.actionItems.size() > Integer.parseInt(urlAction.param)) {
				ActionItem actionItem = (ActionItem)this.pageData.actionItems.get(Integer.parseInt(urlAction.param));

				ActionLauncher.launch(this.contentView.context, actionItem, null);
			}
		} else {
			if (urlAction.loadInWebView) {
				super.shouldOverrideUrlLoading(webView, url);
				// Returning false lets the WebView load the URL itself.
				return false;
			}
			if (urlAction.type == ActionType.ACTIONGROUP) {
				int i = Integer.parseInt(urlAction.param);
				Logger.parseUrl(this.contentView.context, "actionitems:" + i);
			}
		}
		// Returning true means the WebView does not load the URL itself.
		return true;
	}

}
