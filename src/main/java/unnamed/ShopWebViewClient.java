/*
 * Controls the shop detail WebView. Load errors become a toast posted to the view's handler, and
 * SSL errors cancel the load. Each link is either opened by one specific installed app, left to
 * the WebView, or handled as an app action. When a page finishes, network images are unblocked and
 * cookies are synced.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2955519.view.WeShopAroundDetailView;

import java.util.Iterator;

public final class ShopWebViewClient extends WebViewClient {
		final WeShopAroundDetailView detailView;

		public ShopWebViewClient(WeShopAroundDetailView aroundDetailView) {
			detailView = aroundDetailView;
		}


		public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
			// Posted to the handler so the toast appears there.
			WeShopAroundDetailView.getHandler(detailView).post(new ShowErrorToastRunnable(this ,description));
		}

		@Override
		@TargetApi(Build.VERSION_CODES.FROYO)
		public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
			// Cancelling means a page with any SSL error is not shown.
			handler.cancel();
		}

		public final boolean shouldOverrideUrlLoading(WebView webView, String url) {

			UrlAction urlaction = Logger.parseUrl(WeShopAroundDetailView.getHostActivity(detailView), url);
			// 淘宝推广链接交给已安装的淘宝客户端打开
			if (url.startsWith("http://redirect.simba.taobao.com")) {

				Uri uri = Uri.parse(url);
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				Iterator<ResolveInfo> intentIterator  = WeShopAroundDetailView.getHostActivity(detailView).getPackageManager().queryIntentActivities(intent, 0).iterator();

				// Searches every activity that can view the link for one specific package; if none
				// matches, false lets the WebView load the link.
				while (intentIterator.hasNext())  {
					ResolveInfo resolveinfo = intentIterator.next();
					if (resolveinfo.activityInfo.packageName.equals("com.taobao.taobao"))	{
						intent.setPackage(resolveinfo.activityInfo.packageName);
						WeShopAroundDetailView.getHostActivity(detailView).startActivity(intent);
						// The app opens the link, so the WebView does not load it too.
						return true;
					}
				}
				return false;
			}
			// Returning false lets the WebView load the url itself; the result of the super call
			// is not used.
			if (urlaction.loadInWebView) {
				super.shouldOverrideUrlLoading(webView, url);
				return false;
			} else if (urlaction.type == ActionType.ACTIONGROUP) {
				// For an action group, the param must be an integer string; it is passed back to
				// parseUrl as 'actionitems:' plus that number, so '7' becomes 'actionitems:7'.
				int i = Integer.parseInt(urlaction.param);
				Logger.parseUrl(WeShopAroundDetailView.getHostActivity(detailView), (new StringBuilder()).append("actionitems:").append(i).toString());
				return true;
			} 
			// Any other action type is consumed without loading.
			return true;

		}

		public final void onPageFinished(WebView webView, String url) {
			webView.getSettings().setBlockNetworkImage(false);
			CookieSyncManager.getInstance().sync();
			super.onPageFinished(webView, url);
		}
	}
