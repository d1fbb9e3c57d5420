package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

/**
 * Shows a load error with retry and cancel buttons. Retry reloads; cancel finishes the activity.
 */
final class ErrorDialogRunnable implements Runnable {
	final HtmlLoaderRunnable owner;
	private Exception error;

	ErrorDialogRunnable(HtmlLoaderRunnable parent, Exception error) {
		this.owner = parent;
		this.error = error;
	}

	@Override
	public final void run() {
		// Failures while building or showing the dialog are only logged.
		try {
			new AlertDialog.Builder(WeiboDetailPageView
					.getActivity(this.owner.detailView))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223,
							new RetryClickListener(this))
					.setNegativeButton(2131165225,
							new CancelClickListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
