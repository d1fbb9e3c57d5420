/*
 * Retry button handler for the load error dialog: it starts the page view's load runnable on a new
 * background thread and shows the progress dialog while the load runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

final class RetryClickListener implements
		android.content.DialogInterface.OnClickListener {
	private ErrorDialogRunnable parent;

	RetryClickListener(ErrorDialogRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		new Thread(
				WeiboDetailPageView.getLoadRunnable(this.parent.owner.detailView))
				.start();
		WeiboDetailPageView.getProgressDialog(this.parent.owner.detailView).show();
	}
}
