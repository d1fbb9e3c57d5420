/*
 * Holds one ActionItem and starts it on click. The order-list constructor builds a type-233 action
 * titled with the order; for example, order id 1024 gives the parameter "TID=1024". The detail
 * constructor reuses the item's product action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;

/**
 * 订单列表的一行打开订单详情（233），订单详情的一个商品打开这个商品
 */
public final class OrderItemClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem action;

	public OrderItemClickListener(OrderAdapter adapter, OrderGroup orderGroup) {
		activity = adapter.activity;
		action = new ActionItem();
		action.type = 233;
		action.title = orderGroup.title;
		action.actionParam = "TID=" + orderGroup.id;
	}

	public OrderItemClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
		activity = adapter.activity;
		action = item.product;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.startAction(activity, action);
	}
}
