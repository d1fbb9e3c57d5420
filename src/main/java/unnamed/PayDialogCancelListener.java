/*
 * Dismisses the dialog, then finishes the activity held by the PayAsyncTask, closing the payment
 * list.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 支付列表中支付没有开始时的“取消”：关闭支付列表
 */
final class PayDialogCancelListener implements DialogInterface.OnClickListener {
	private PayAsyncTask task;

	PayDialogCancelListener(PayAsyncTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.activity.finish();
	}
}
