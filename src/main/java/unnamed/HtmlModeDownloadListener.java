/*
 * Intercepts web-view downloads and shows a confirm dialog instead of fetching at once. Only the
 * URL is passed to the confirm handler; the user agent, disposition, MIME type and length are
 * ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

/**
 * 网页中的下载先确认，确定后交给浏览器
 */
final class HtmlModeDownloadListener implements DownloadListener {
	final HtmlModeSetupRunnable host;

	HtmlModeDownloadListener(HtmlModeSetupRunnable host) {
		this.host = host;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		new AlertDialog.Builder(host.host.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373)
				.setPositiveButton(2131165221, new ConfirmDownloadListener(this, url))
				.setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}
