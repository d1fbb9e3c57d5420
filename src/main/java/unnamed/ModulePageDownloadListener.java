/*
 * Intercepts downloads started by a web view and asks the user to confirm in a dialog. The confirm
 * button gets a listener holding the download URL, and the other button gets a cancel listener.
 * The ModulePageView argument is not kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
	public ModulePageDownloadListener(ModulePageView view) {}
	
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentContext).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new ConfirmDownloadListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}
