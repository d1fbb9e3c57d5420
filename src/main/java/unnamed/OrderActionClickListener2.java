/*
 * Starts the second ActionItem in the item's action list through ActionLauncher; the list must
 * hold at least two entries or get(1) throws.
 */
package unnamed;

import android.view.View;

/**
 * 订单详情中一个商品的第二个动作
 */
public final class OrderActionClickListener2 implements View.OnClickListener {
	private WeShopOrderDetailAdapter adapter;
	private OrderItem item;

	public OrderActionClickListener2(WeShopOrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.startAction(adapter.activity, (ActionItem) item.actions.get(1));
	}
}
