/*
 * First action button on an order row. It starts the group's first action, so the actions list
 * needs at least one entry.
 */
package unnamed;

import android.view.View;

/**
 * 订单列表一行的第一个按钮：打开订单的第一个动作
 */
public final class FirstActionClickListener implements View.OnClickListener {
	private OrderAdapter adapter;
	private OrderGroup orderGroup;

	public FirstActionClickListener(OrderAdapter adapter, OrderGroup orderGroup) {
		this.adapter = adapter;
		this.orderGroup = orderGroup;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.startAction(adapter.activity, (ActionItem) orderGroup.actions.get(0));
	}
}
