/*
 * Intercepts WebView download requests and asks the user first. The alert's positive button passes
 * the url to ConfirmDownloadListener and its negative button goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2955519.main;

public final class DownloadPromptListener implements DownloadListener {
	final main activity;
	public DownloadPromptListener(main main){
		this.activity = main;
	}
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, 
			String mimetype, long contentLength) {
		// Only the url is carried on; the user agent, disposition, mime type and length are not
		// used.
		new AlertDialog.Builder(activity)
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(2131165373)
				.setPositiveButton(2131165221,
				new ConfirmDownloadListener(this, url))
				.setNegativeButton(2131165222,
				new DownloadCancelListener(this))
				.show();
	}
}
