/*
 * Dismisses the check task's progress dialog and shows a toast that the order is unpaid. Because
 * it touches a dialog and a toast, it belongs on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.R;

/**
 * 确认付款时订单还没有付款：关闭对话框并提示
 */
final class PayCheckFailedRunnable implements Runnable {
	private PayCheckTask owner;

	PayCheckFailedRunnable(PayCheckTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.dialog.dismiss();
		Toast.makeText(owner.listener.activity, R.string.pay_check_unpaid, Toast.LENGTH_SHORT).show();
	}
}
