/*
 * Dismisses the dialog, then finishes the activity held by the PayTask2, leaving the payment
 * screen.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 支付没有开始时的“不买了”：关闭支付界面
 */
final class PayCancelListener implements DialogInterface.OnClickListener {
	private PayTask2 task;

	PayCancelListener(PayTask2 task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.activity.finish();
	}
}
