/*
 * Loads the web-mode start URL from webModeInfo, reaching the activity through the setup runnable
 * and then its load thread.
 */
package unnamed;

import android.view.View;

/**
 * 首页按钮：回到网页模式的起始网址
 */
final class HtmlHomeClickListener implements View.OnClickListener {
	final HtmlModeSetupRunnable host;

	HtmlHomeClickListener(HtmlModeSetupRunnable host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		host.host.activity.webView.loadUrl(host.host.activity.webModeInfo.url);
	}
}
