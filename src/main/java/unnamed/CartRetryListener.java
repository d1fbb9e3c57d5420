/*
 * Retry button handler that dismisses the dialog and reruns the same load task object on a new
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 重试取购物车
 */
final class CartRetryListener implements DialogInterface.OnClickListener {
	private WeShopCartLoadTask task;

	CartRetryListener(WeShopCartLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new Thread(task).start();
	}
}
