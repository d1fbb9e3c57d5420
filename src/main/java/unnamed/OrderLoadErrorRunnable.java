/*
 * Posted by OrderLoadRunnable when loading throws; it shows the exception's message through the
 * order view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
	private OrderLoadRunnable loader;
	private Exception error;

	OrderLoadErrorRunnable(OrderLoadRunnable loader, Exception loadError) {
		this.loader = loader;
		error = loadError;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(loader.orderView, WeShopMyOrderView.getActivity(loader.orderView), error.getMessage());
	}
}
