/*
 * Web view client for InnerWebView that ties page events to the view's state. Errors and finished
 * pages are posted to the view's handler as runnables, and non-reload visits are pushed onto its
 * back history. Link clicks go through Logger.parseUrl to decide whether the web view loads them.
 * Network images are unblocked once a page finishes.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2955519.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient
{
    final InnerWebView webView;

    public InnerWebViewClient(InnerWebView webview)
    {
        this.webView = webview;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        // The error is posted rather than shown here, so its handling runs through the view's
        // handler.
        webView.mHandler.post(new ReceivedErrorRunnable(this, description));
    }

    @TargetApi(8)
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // Any SSL certificate error cancels the load, so the page is not shown.
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
    {
        // A reload is skipped, and so is a URL that both contains "Jump.aspx?" and starts with the
        // app's base URL; every other URL is pushed.
        if (!isReload && ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(AppConfig.getServerUrl(view.getContext(), "")))))
        {
            webView.historyback.push(new HistoryEntry(url, false, true));
        }
    }


    @Override
    public final void onPageFinished(WebView view, String url)
    {
        view.getSettings().setBlockNetworkImage(false);
        // A null title becomes "", so later readers of OrgTitle get a string.
        webView.OrgTitle = view.getTitle();
        if (webView.OrgTitle == null)
        {
            webView.OrgTitle = "";
        }
        webView.mHandler.post(new PageFinishedRunnable(this));
        // Cookies are synced after every finished page.
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // The URL is parsed before the host check, so parseUrl runs for every link, including
        // those taken by the first branch.
        UrlAction urlAction = Logger.parseUrl(webView.context, url);
        if (url.startsWith("http://redirect.simba.taobao.com"))
        {
            // 淘宝推广链接：装有淘宝客户端时交给它打开
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            PackageManager manager = webView.context.getPackageManager();
            // Only activities that resolve this view intent are searched. The first one whose
            // package matches gets the intent; if none match, nothing is started.
            List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
            for (ResolveInfo info : infos)
            {
                if (info.activityInfo.packageName.equals("com.taobao.taobao"))
                {
                    intent.setPackage(info.activityInfo.packageName);
                    webView.context.startActivity(intent);
                    break;
                }
            }
            // False is returned whether or not an app was started, so the web view still loads the
            // link too.
            return false;
        }
        else if (urlAction.loadInWebView)
        {
            // Links that parseUrl marks for in-web-view loading return false, so the WebView loads
            // them itself.
            super.shouldOverrideUrlLoading(view, url);
            return false;
        }
        if (urlAction.type == ActionType.ACTIONGROUP)
        {
            // The param must parse as an integer, or NumberFormatException is thrown. It is passed
            // back to parseUrl as, for example, "actionitems:12".
            int actionId = Integer.parseInt(urlAction.param);
            Logger.parseUrl(webView.context, "actionitems:" + actionId);

        }
        // Returning true means the WebView does not load this URL itself.
        return true;
    }

}
