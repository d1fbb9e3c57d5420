/*
 * Starts the first ActionItem in the item's action list through ActionLauncher with the adapter's
 * activity; get(0) throws if the list is empty.
 */
package unnamed;

import android.view.View;

/**
 * 订单详情中一个商品的第一个动作
 */
public final class OrderActionClickListener implements View.OnClickListener {
	private WeShopOrderDetailAdapter adapter;
	private OrderItem item;

	public OrderActionClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.startAction(adapter.activity, (ActionItem) item.actions.get(0));
	}
}
