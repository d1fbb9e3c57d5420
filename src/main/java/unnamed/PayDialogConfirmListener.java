/*
 * Only dismisses the dialog, leaving the activity open; the task argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 支付列表中支付没有开始时的“确定”：关闭对话框，留在列表中另选支付方式
 */
final class PayDialogConfirmListener implements DialogInterface.OnClickListener {

	PayDialogConfirmListener(PayAsyncTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
