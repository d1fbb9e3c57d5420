/*
 * Posted after a module page load fails. When run, it shows an alert with the exception's message
 * and two buttons: one retries loading and one closes the hosting activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2955519.view.ModulePageView;

final class ModulePageLoadErrorDialog implements Runnable {
	final ModulePageLoader loader;
	private Exception error;
	ModulePageLoadErrorDialog(ModulePageLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getContext(this.loader.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ModulePageErrorRetryListener(this)).setNegativeButton(2131165275, new ModulePageErrorExitListener(this)).show();
	}
}
