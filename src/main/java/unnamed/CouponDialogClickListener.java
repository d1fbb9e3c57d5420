/*
 * Opens the dialog where the buyer picks how many items to buy. Each open copies the item's buy
 * count into the pending count. The first open builds the dialog with the maximum-count text, a
 * MyRange control bounded by that maximum, and the change, confirm and cancel listeners. All of
 * these listeners share this listener's submit view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.MyRange;
import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class CouponDialogClickListener implements View.OnClickListener {
	
	final WeShopOrderSubmitView submitView;
	
	public CouponDialogClickListener(WeShopOrderSubmitView submitView){
		this.submitView = submitView;
	}

	@Override
	public void onClick(View v) {
		// The pending count starts equal to the buy count, so CouponRangeChangeListener flags a
		// change only when the picker moves away from it.
		WeShopOrderSubmitView.setPendingCount(this.submitView, WeShopOrderSubmitView.getBuyItem(this.submitView).buyCount);
		// The dialog is built once and reused. Later opens set the range's count back to that value
		// too.
		if (WeShopOrderSubmitView.getCountDialog(this.submitView) == null) {
			WeShopOrderSubmitView.setCountDialog(this.submitView, new Dialog(WeShopOrderSubmitView.getActivity(this.submitView)));
			WeShopOrderSubmitView.getCountDialog(this.submitView).requestWindowFeature(Window.FEATURE_NO_TITLE);
			WeShopOrderSubmitView.getCountDialog(this.submitView).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getCountDialog(this.submitView)
					.setContentView(
							R.layout.ws_zhui_buy_coupon_v4);
			// Views are looked up after setContentView has inflated the layout and the dialog is
			// shown.
			WeShopOrderSubmitView.getCountDialog(this.submitView).show();
			((TextView) WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(
					R.id.mytxtcoupon))
					.setText(new StringBuilder()
							.append(WeShopOrderSubmitView.getBuyItem(this.submitView).maxCount)
							.toString());
			new MyRange(WeShopOrderSubmitView.getActivity(this.submitView));
			MyRange rangeView = (MyRange) WeShopOrderSubmitView.getCountDialog(this.submitView)
					.findViewById(R.id.mynumerical);
			rangeView.setCount(WeShopOrderSubmitView.getBuyItem(this.submitView).buyCount);
			rangeView.setMax(WeShopOrderSubmitView.getBuyItem(this.submitView).maxCount);
			// The change, confirm and cancel listeners are attached only here, once, and are kept
			// for every later open of the same dialog.
			rangeView.setOnChange(new CouponRangeChangeListener(this));
			WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.btn_yes)
					.setOnClickListener(new CouponConfirmClickListener(this));
			WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.btn_no)
			.setOnClickListener(new CouponCancelClickListener(this));
		} else {
			((MyRange) WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.mynumerical))
					.setCount(WeShopOrderSubmitView.getBuyItem(this.submitView).buyCount);
			WeShopOrderSubmitView.getCountDialog(this.submitView).show();
		}
	}
}
