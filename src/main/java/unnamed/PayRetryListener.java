/*
 * Dismisses only the dialog, leaving the payment screen open; the PayTask2 argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 支付没有开始时的“继续购买”：关闭对话框，留在支付界面另选支付方式
 */
final class PayRetryListener implements DialogInterface.OnClickListener {

	PayRetryListener(PayTask2 task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
