/*
 * Retry button of the module page load-error dialog. It shows the progress dialog again and reruns
 * the page loader on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
	private ModulePageLoadErrorDialog dialog;
	ModulePageErrorRetryListener(ModulePageLoadErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(DialogInterface dialog, int arg1) {
		ModulePageView.getProgressDialog(this.dialog.loader.view).show();
		new Thread(ModulePageView.getLoader(this.dialog.loader.view)).start();
	}
}
