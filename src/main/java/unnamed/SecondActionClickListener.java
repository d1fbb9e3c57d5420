/*
 * Asks for confirmation before running the order group's second action. OK hands this listener to
 * OrderConfirmListener, and cancel goes to DialogDismissListener4 with the adapter's order view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2955519.R;

/**
 * 订单列表一行的第二个按钮：确认后（OrderConfirmListener）打开订单的第二个动作
 */
public final class SecondActionClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final OrderGroup orderGroup;

	public SecondActionClickListener(OrderAdapter adapter, OrderGroup orderGroup) {
		this.adapter = adapter;
		this.orderGroup = orderGroup;
	}

	@Override
	public final void onClick(View v) {
		// Each # in the confirm text becomes the second action's title; with fewer than two
		// actions, get(1) throws IndexOutOfBoundsException.
		new AlertDialog.Builder(adapter.activity)
				.setMessage(adapter.activity.getString(R.string.order_action_confirm).replace("#",
						((ActionItem) orderGroup.actions.get(1)).title))
				.setPositiveButton(R.string.lbl_btn_ok, new OrderConfirmListener(this))
				.setNegativeButton(R.string.lbl_btn_cancel, new DialogDismissListener4(adapter.orderView)).show();
	}
}
