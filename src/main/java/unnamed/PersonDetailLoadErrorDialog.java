/*
 * Shows the person detail load-error alert with the exception's message, a retry button and a
 * close button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.PersonDetailPageView;

final class PersonDetailLoadErrorDialog implements Runnable {
	final PersonDetailLoader loader;
	private Exception error;
	PersonDetailLoadErrorDialog(PersonDetailLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	public final void run() {
		// Any exception while building or showing the dialog is only printed, so it doesn't
		// propagate out of run.
		try {
			new AlertDialog.Builder(PersonDetailPageView.getContext(this.loader.view)).setIcon(R.drawable.confirm).setTitle(R.string.lbl_prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.lbl_btn_retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.lbl_close, new PersonDetailErrorExitListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
