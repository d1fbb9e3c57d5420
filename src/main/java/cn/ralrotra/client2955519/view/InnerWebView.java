/*
 * View that fills itself with a WebView with script turned on and opens the item's url. A url
 * without "://" is resolved through AppConfig.getServerUrl. The WebView's page, chrome and
 * download handlers are each given this view. Back-key presses walk back through historyback, and
 * a chosen upload file is passed to the pending callback once.
 */
package cn.ralrotra.client2955519.view;

import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.BaseActivity;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.InnerWebViewClient;
import unnamed.DownloadConfirmListener;
import unnamed.HistoryEntry;
import unnamed.UploadChromeClient;

import java.util.Stack;

/**
 * 内嵌网页：打开动作项目的网址（相对地址接在服务器地址后），返回键回到上一网页
 */
public class InnerWebView extends LinearLayout implements ValueCallback<Uri> {

	public BaseActivity context;
	/**
	 * The top entry is the page now shown.
	 */
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public Handler mHandler = new Handler();
	public ValueCallback mUploadMessage;
	/** 网页的标题 */
	public String OrgTitle = "";
	public WebView webView;

	public InnerWebView(BaseActivity context, ActionItem item) {
		super(context);
		this.context = context;
		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new UploadChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadConfirmListener(this));
		// A value with no "://", such as "page/1", goes through getServerUrl; a full address is
		// loaded as it is.
		webView.loadUrl(item.url.indexOf("://") < 0 ? AppConfig.getServerUrl(context, item.url) : item.url);
	}

	/** 返回键：有上一网页时打开它（打开后它又记入历史） */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down of back is handled, and only with two or more entries. Key-up, other
		// keys, and a history of one page get the default handling.
		if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN
				|| historyback.size() < 2) {
			return super.dispatchKeyEvent(event);
		}
		// The current page is dropped and the previous one popped and loaded. With [A, B, C], this
		// loads B and leaves [A].
		historyback.pop();
		webView.loadUrl(historyback.pop().url);
		// Returning true consumes the key so nothing else acts on it.
		return true;
	}

	/** 选择上传文件的结果（请求 1） */
	public void onReceiveValue(Uri result) {
		// A result with no pending callback is ignored; clearing the callback stops a second
		// result from being delivered.
		if (mUploadMessage != null) {
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}
}
