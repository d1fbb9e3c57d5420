/*
 * Updates the order list after a page loads. It hides the loading view and appends the page's
 * groups to the view's orders list. For later pages it refreshes the existing adapter; for the
 * first page it creates the adapter and attaches it to the list view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListUpdater implements Runnable {

	private WeShopMyOrderView orderView;

	public OrderListUpdater(WeShopMyOrderView _orderView) {
		orderView = _orderView;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.getLoadingView(orderView).setVisibility(View.GONE);
		// An empty page leaves the list and adapter untouched but still clears the loading flag.
		if (WeShopMyOrderView.getOrderResult(orderView).orders.size() > 0) {
			for (OrderGroup orderGroup : (ArrayList<OrderGroup>) WeShopMyOrderView.getOrderResult(orderView).orders) {
				WeShopMyOrderView.getOrders(orderView).add(orderGroup);
			}
			if (WeShopMyOrderView.getPage(orderView) > 1) {
				WeShopMyOrderView.getAdapter(orderView).items = WeShopMyOrderView.getOrders(orderView);
				WeShopMyOrderView.getAdapter(orderView).notifyDataSetChanged();
			} else {
				WeShopMyOrderView.setOrderAdapter(orderView, new OrderAdapter(orderView, WeShopMyOrderView.getActivity(orderView),
						WeShopMyOrderView.getImageLoader(orderView), WeShopMyOrderView.getOrders(orderView)));
				WeShopMyOrderView.getListView(orderView).setAdapter(WeShopMyOrderView.getAdapter(orderView));
			}
		}
		WeShopMyOrderView.setLoading(orderView, false);
	}

}
