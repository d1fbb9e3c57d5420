/*
 * Retry button of the person detail load-error dialog. It starts the page's loader on a new thread
 * and then shows the progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailLoadErrorDialog dialog;
	PersonDetailErrorRetryListener(PersonDetailLoadErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(DialogInterface arg0, int arg1) {
		new Thread(PersonDetailPageView.getLoader(this.dialog.loader.view)).start();
		PersonDetailPageView.getProgressDialog(this.dialog.loader.view).show();
	}
}
