package unnamed;

import cn.ralrotra.client2955519.view.WeShopMyOrderView;

//订单装载线程
public final class OrderLoadRunnable implements Runnable {

	final WeShopMyOrderView orderView;
	
	public OrderLoadRunnable(WeShopMyOrderView _orderView) {
		orderView = _orderView;
	}

	@Override
	public final void run() {
		// Loads one page of 20 orders. A failed status clears loading and is posted to the handler,
		// success calls showOrders from this thread, and an exception clears loading and posts its
		// message.
		WeShopMyOrderView.setLoading(orderView, true);
		try {
			WeShopMyOrderView.setOrderResult(orderView, Logger.getMyOrders(WeShopMyOrderView.getActivity(orderView),
					WeShopMyOrderView.getActivity(orderView).actionItem.actionParam, 20, WeShopMyOrderView.getPage(orderView)));
			if (!WeShopMyOrderView.getOrderResult(orderView).result.success) {
				WeShopMyOrderView.setLoading(orderView, false);
				WeShopMyOrderView.getHandler(orderView).post(new OrderLoadFailRunnable(this));
			} else {
				WeShopMyOrderView.showOrders(orderView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopMyOrderView.setLoading(orderView, false);
			WeShopMyOrderView.getHandler(orderView).post(new OrderLoadErrorRunnable(this, e));
		}
		
	}
}
