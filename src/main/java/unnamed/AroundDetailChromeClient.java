/*
 * Replaces WebView JavaScript alerts with a native AlertDialog built on the application's current
 * context. The dialog shows the alert text with one dismiss button.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.MyWebChromeClient;
import cn.ralrotra.client2955519.view.WeShopAroundDetailView;

public final class AroundDetailChromeClient extends MyWebChromeClient {
	public AroundDetailChromeClient(WeShopAroundDetailView view, WebChromeClient client) {
		super(client);
	}
	
	public final boolean onJsAlert(WebView webView, String str, String msg, JsResult result) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyApplication.currentContext).setTitle(2131165224).setMessage(msg);
		alertDialog.setNegativeButton(2131165225, new AlertDismissListener(this));
		alertDialog.setCancelable(true).create();
		alertDialog.show();
		// The JsResult is resolved at once rather than when the dialog closes, so the script does
		// not wait on the user. Returning true tells WebView the alert was handled here.
		result.cancel();
		return true;
	}
}
