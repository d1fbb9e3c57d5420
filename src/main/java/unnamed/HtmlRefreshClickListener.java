/*
 * Toolbar refresh button: reloads whatever page the web view shows now.
 */
package unnamed;

import android.view.View;

/**
 * 工具栏的刷新
 */
final class HtmlRefreshClickListener implements View.OnClickListener {
	final HtmlModeSetupRunnable host;

	HtmlRefreshClickListener(HtmlModeSetupRunnable host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		host.host.activity.webView.reload();
	}
}
