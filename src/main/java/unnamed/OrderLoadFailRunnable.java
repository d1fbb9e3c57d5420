/*
 * Posted by OrderLoadRunnable when the server reports failure; it shows the status message from
 * the stored order result.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopMyOrderView;

final class OrderLoadFailRunnable implements Runnable {
	private OrderLoadRunnable loader;

	OrderLoadFailRunnable(OrderLoadRunnable loader) {

		this.loader = loader;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(loader.orderView, WeShopMyOrderView.getActivity(loader.orderView),
				WeShopMyOrderView.getOrderResult(loader.orderView).result.message);
	}
}
