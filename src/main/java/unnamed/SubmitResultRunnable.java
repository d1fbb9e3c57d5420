/*
 * Posted by SubmitOrderRunnable when the server rejects the order; it shows the submit result's
 * status message through the cart view.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

final class SubmitResultRunnable implements Runnable {
	private SubmitOrderRunnable parent;
	private OrderSubmitResult2 submitResult;

	SubmitResultRunnable(SubmitOrderRunnable parentRunnable, OrderSubmitResult2 result) {
		parent = parentRunnable;
		submitResult = result;
	}

	@Override
	public final void run() {
		WeShopOrderCartView.showMessage(parent.submitTask.listener.cartView,
				WeShopOrderCartView.getActivity(parent.submitTask.listener.cartView), submitResult.status.message);
	}
}
