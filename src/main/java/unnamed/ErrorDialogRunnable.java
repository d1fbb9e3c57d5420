/*
 * Shows an alert whose message is a loading exception's message, with a retry button
 * (RetryClickListener restarts the load) and a close button (CancelClickListener finishes the
 * activity); both listeners reach the page view through owner.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeiboDetailPageView;

final class ErrorDialogRunnable implements Runnable {
	final HtmlLoaderRunnable owner;
	private Exception error;

	ErrorDialogRunnable(HtmlLoaderRunnable parent, Exception error) {
		this.owner = parent;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(WeiboDetailPageView
					.getActivity(this.owner.detailView))
					.setIcon(R.drawable.confirm)
					.setTitle(R.string.lbl_prompt)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.lbl_btn_retry,
							new RetryClickListener(this))
					.setNegativeButton(R.string.lbl_close,
							new CancelClickListener(this)).show();
		} catch (Exception e) {
			// A failure while building or showing the dialog is only logged, so no prompt appears.
			e.printStackTrace();
		}
	}
}
