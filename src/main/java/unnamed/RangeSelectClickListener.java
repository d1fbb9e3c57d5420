/*
 * Confirms a quantity picked in a range dialog. It closes the dialog, stores the range value as
 * the order count, and writes that value into the count label using the item_count_1 format
 * string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.MyRange;
import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class RangeSelectClickListener implements View.OnClickListener {
	private Dialog dialog;
	private WeShopOrderSubmitView view;
	private MyRange range;

	public RangeSelectClickListener(WeShopOrderSubmitView submitView, Dialog rangeDialog, MyRange myRange) {
		this.view = submitView;
		this.dialog = rangeDialog;
		this.range = myRange;
	}

	@Override
	public final void onClick(View clickedView) {
		this.dialog.dismiss();
		WeShopOrderSubmitView.getOrderInfo(this.view).count = this.range.getValue();
		TextView countText = WeShopOrderSubmitView.getCountView(this.view);
		// The format string gets one argument, the same range value stored in count just above.
		// For example, a value of 3 is formatted into item_count_1 as 3.
		String format = this.view.getResources().getString(R.string.item_count_1);
		Object[] formatArgs = new Object[1];
		formatArgs[0] = Integer.valueOf(this.range.getValue());
		countText.setText(String.format(format, formatArgs));
	}
}
