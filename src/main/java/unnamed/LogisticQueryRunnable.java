/*
 * Queries logistic data on a worker thread for the selected item's actionParam. It dismisses the
 * progress dialog on both success and failure, and only a successful query posts the result
 * runnable to the UI handler.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopLogisticView;

final class LogisticQueryRunnable implements Runnable {
	
	final LogisticSelectClickListener listener;

	LogisticQueryRunnable(LogisticSelectClickListener paramListener) {
		this.listener = paramListener;
	}

	@Override
	public final void run() {
		try {
			LogisticData result = Logger.getLogistic(WeShopLogisticView.getActivity(listener.view), listener.item.actionParam);
			WeShopLogisticView.getProgressDialog(listener.view).dismiss();
			WeShopLogisticView.getHandler(listener.view).post(new LogisticResultRunnable(this, result));
		} catch (Exception e) {
			WeShopLogisticView.getProgressDialog(listener.view).dismiss();
			e.printStackTrace();
		}
	}
	
}
