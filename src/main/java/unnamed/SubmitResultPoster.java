/*
 * Runs on the submit view's handler to show the status message of an order that SubmitOrderTask
 * had rejected, using the view's activity as the context.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

final class SubmitResultPoster implements Runnable {
	private SubmitOrderTask task;
	private OrderSubmitResult2 result;
	SubmitResultPoster(SubmitOrderTask task, OrderSubmitResult2 result){
		this.task = task;
		this.result = result;
	}
	@Override
	public void run() {
		WeShopOrderSubmitView.showMessage(this.task.clickListener.submitView, WeShopOrderSubmitView.getActivity(this.task.clickListener.submitView),
				this.result.status.message);
	}	
}
