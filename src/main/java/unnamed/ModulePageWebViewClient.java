/*
 * Web view client for module pages. It logs page starts and cancels the load on any SSL error.
 * When a page finishes, it turns image loading back on, shows the web view, clears the module
 * page's loading flag and syncs cookies.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2955519.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
	private ModulePageView view;
	public ModulePageWebViewClient(ModulePageView view) {
		this.view = view;
	}
	
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	    Logger.debug("AppDebug", "onPageStarted:" + url);
	}
	
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		 handler.cancel();
	}
	
	public final void onPageFinished(WebView view, String url) {
		Logger.debug("AppDebug", "onPageFinished");
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
	}
	  
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// mailto, geo and tel links go to whichever activity handles ACTION_VIEW for them.
		// Returning true keeps them out of the web view.
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getContext(this.view).startActivity(intent);
			return true;
		}
		UrlAction action = Logger.parseUrl(ModulePageView.getContext(this.view), url);
		// Other URLs are parsed into an action. Only actions marked for the web view load there,
		// and all others are consumed by returning true. For an action group, a param of "12"
		// leads to parsing "actionitems:12"; a non-numeric param makes parseInt throw
		// NumberFormatException.
		if (!action.loadInWebView) {
			if (action.type == ActionType.ACTIONGROUP) {
				int actionGroupID = Integer.parseInt(action.param);
				Logger.parseUrl(ModulePageView.getContext(this.view), "actionitems:" + actionGroupID);
			}
			return true;
		}
		super.shouldOverrideUrlLoading(view, url);
		return false;
	}
}
