/*
 * Toolbar forward button: moves the web view forward only when it has forward history; otherwise
 * the tap does nothing.
 */
package unnamed;

import android.view.View;

/**
 * 工具栏的前进
 */
final class HtmlModeClickListener implements View.OnClickListener {
	final HtmlModeSetupRunnable host;

	HtmlModeClickListener(HtmlModeSetupRunnable host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		if (host.host.activity.webView.canGoForward()) {
			host.host.activity.webView.goForward();
		}
	}
}
