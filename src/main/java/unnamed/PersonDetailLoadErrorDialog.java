package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2955519.view.PersonDetailPageView;

/**
 * Shows the load exception's message, with options to retry or to leave.
 */
final class PersonDetailLoadErrorDialog implements Runnable {
	final PersonDetailLoader loader;
	private Exception error;
	PersonDetailLoadErrorDialog(PersonDetailLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	public final void run() {
		try {
			new AlertDialog.Builder(PersonDetailPageView.getContext(this.loader.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new PersonDetailErrorRetryListener(this)).setNegativeButton(2131165225, new PersonDetailErrorExitListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
