/*
 * Sets up the HTML-mode screen: it copies the URL from webModeInfo, finds the toolbar buttons and
 * stores them on the activity through static setters, wires or hides them, then configures the
 * WebView and starts loading. Each listener receives this runnable and reaches the activity
 * through host. It touches views and the WebView, so it has to run on the main thread.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.HtmlModeActivity;
import cn.ralrotra.client2955519.JavascriptInterface;
import cn.ralrotra.client2955519.R;

final class HtmlModeSetupRunnable implements Runnable {
    final HtmlLoadThread host;

    HtmlModeSetupRunnable(HtmlLoadThread n) { host=n; }
    @Override
    public final void run() {
        host.activity.webTitle="";
        host.activity.webUrl=host.activity.webModeInfo.url;
        HtmlModeActivity.setBottomBar(host.activity, (LinearLayout)host.activity.findViewById(R.id.bottombar));
        HtmlModeActivity.setBackButton(host.activity, (ImageView)host.activity.findViewById(R.id.webbtnback));
        HtmlModeActivity.setForwardButton(host.activity, (ImageView)host.activity.findViewById(R.id.webbtnforward));
        HtmlModeActivity.setCloseButton(host.activity, (ImageView)host.activity.findViewById(R.id.webbtnclose));
        HtmlModeActivity.setRefreshButton(host.activity, (ImageView)host.activity.findViewById(R.id.webbtnrefresh));
        HtmlModeActivity.setHomeButton(host.activity, (ImageView)host.activity.findViewById(R.id.webbtnhome));
        HtmlModeActivity.setMenuButton(host.activity, (ImageView)host.activity.findViewById(R.id.webbtnmenu));
        // The menu button is hidden in both branches; only the toolbar setting below decides the
        // rest.
        HtmlModeActivity.getMenuButton(host.activity).setVisibility(View.GONE);
        if (host.activity.webModeInfo.toolbarEnabled) {
            // Each button gets its own listener type; the home button takes both a click and a
            // touch listener, and the close button only a touch listener.
            HtmlModeActivity.getBackButton(host.activity).setOnClickListener(new HtmlModeMenuClickListener(this));
            HtmlModeActivity.getForwardButton(host.activity).setOnClickListener(new HtmlModeClickListener(this));
            HtmlModeActivity.getRefreshButton(host.activity).setOnClickListener(new HtmlRefreshClickListener(this));
            HtmlModeActivity.getHomeButton(host.activity).setOnClickListener(new HtmlHomeClickListener(this));
            HtmlModeActivity.getHomeButton(host.activity).setOnTouchListener(new HtmlTouchListener(this));
            HtmlModeActivity.getCloseButton(host.activity).setOnTouchListener(new HtmlFloatTouchListener(this));
        } else {
            HtmlModeActivity.getHomeButton(host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getCloseButton(host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getBottomBar(host.activity).setVisibility(View.GONE);
        }
        host.activity.webView=(WebView)host.activity.findViewById(R.id.webview);
        host.activity.webView.getSettings().setJavaScriptEnabled(true);
        // Form data and passwords typed into pages are not saved by the WebView.
        host.activity.webView.getSettings().setSaveFormData(false);
        host.activity.webView.getSettings().setSavePassword(false);
        host.activity.webView.getSettings().setSupportZoom(false);
        host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        host.activity.webView.requestFocus(View.FOCUS_DOWN);
        host.activity.webView.getSettings().setDatabaseEnabled(true);
        host.activity.webView.getSettings().setDomStorageEnabled(true);
        // The chrome client wraps a plain WebChromeClient, passed in alongside this runnable.
        host.activity.webView.setWebChromeClient(new HtmlChromeClient(this,new WebChromeClient()));
        
        host.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
        host.activity.webView.setDownloadListener(new HtmlModeDownloadListener(this));

        host.activity.webView.getSettings().setSupportMultipleWindows(false);
        host.activity.webView.getSettings().setUseWideViewPort(true);
        host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes a JavascriptInterface object to page scripts under the name zhuievent; it is
        // added before loadUrl so the first page can already see it.
        host.activity.webView.addJavascriptInterface(new JavascriptInterface(host.activity), "zhuievent");
        host.activity.webView.setWebViewClient(new HtmlModeWebViewClient(this));
        // While this flag stays set, the WebView does not fetch images from the network.
        host.activity.webView.getSettings().setBlockNetworkImage(true);
        // Loading starts only after every setting and client above is in place.
        host.activity.webView.loadUrl(host.activity.webUrl);
        Logger.debug("ZhuiDebug",host.activity.webUrl);
    }
}
