/*
 * Applies the coupon picked in a dialog from the order's coupon list; the position indexes the
 * order info's coupons. Type 1 is subtracted only above a minimum spend, type 3 is subtracted with
 * the total floored at zero, and type 0 removes the coupon and shows the discount view again. Each
 * of these sets the coupon text, total price and coupon id. Any other type only closes the dialog
 * and redraws the current total.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class OrderOptionClickListener implements AdapterView.OnItemClickListener {
	private WeShopOrderSubmitView submitView;
	private Dialog dialog;
	
	public OrderOptionClickListener(WeShopOrderSubmitView submitView, Dialog dialog){
		this.submitView = submitView;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (((CouponItem) WeShopOrderSubmitView
				.getOrderInfo(this.submitView).coupons
				.get(position)).type == 1) {
			WeShopOrderSubmitView
					.getCouponText(this.submitView)
					.setText(((CouponItem) WeShopOrderSubmitView
							.getOrderInfo(this.submitView).coupons
							.get(position)).amount.value
							+ WeShopOrderSubmitView
									.getActivity(this.submitView)
									.getResources()
									.getString(
											R.string.order3));
			// The discount view stays hidden while a coupon is chosen; only type 0 shows it again.
			WeShopOrderSubmitView
					.getDiscountView(this.submitView)
					.setVisibility(
							View.GONE);
			// The subtotal is price times buy count, and the coupon applies only when the subtotal
			// is strictly above the minimum spend. For example, price 30, count 2, minimum 50,
			// amount 10 and shipping 6 give 60 - 10 + 6 = 56; with a minimum of 60 the subtotal is
			// not above it, so the total stays 66.
			if (Double.parseDouble((WeShopOrderSubmitView
					.getBuyItem(this.submitView)).price.value)
					* (WeShopOrderSubmitView
							.getBuyItem(this.submitView)).buyCount > Double
					.parseDouble(((CouponItem) WeShopOrderSubmitView
							.getOrderInfo(this.submitView).coupons
							.get(position)).minSpend.value)) {
				WeShopOrderSubmitView
						.setTotalPrice(this.submitView,
								Double.parseDouble((WeShopOrderSubmitView
										.getBuyItem(this.submitView)).price.value)
										* (WeShopOrderSubmitView
												.getBuyItem(this.submitView)).buyCount
										- Double.parseDouble(((CouponItem) WeShopOrderSubmitView
												.getOrderInfo(this.submitView).coupons
												.get(position)).amount.value)
										+ WeShopOrderSubmitView
												.getShippingFee(this.submitView));
			} else {
				// Below the minimum, the coupon id is still stored and the text still shows the
				// coupon's amount.
				WeShopOrderSubmitView
						.setTotalPrice(this.submitView,
								Double.parseDouble((WeShopOrderSubmitView
										.getBuyItem(this.submitView)).price.value)
										* (WeShopOrderSubmitView
												.getBuyItem(this.submitView)).buyCount
										+ WeShopOrderSubmitView
												.getShippingFee(this.submitView));
			}

			WeShopOrderSubmitView
					.setCouponId(this.submitView,
							((CouponItem) WeShopOrderSubmitView
									.getOrderInfo(this.submitView).coupons
									.get(position)).id);
		} else if (((CouponItem) WeShopOrderSubmitView.getOrderInfo(
				this.submitView).coupons
				.get(position)).type == 3) {
			// Type 3 checks no minimum spend, and its coupon id is stored before the total is
			// computed.
			WeShopOrderSubmitView
					.getCouponText(this.submitView)
					.setText(((CouponItem) WeShopOrderSubmitView
							.getOrderInfo(this.submitView).coupons
							.get(position)).amount.value
							+ WeShopOrderSubmitView.getActivity(
									this.submitView)
									.getResources().getString(
											R.string.order4));
			WeShopOrderSubmitView
					.getDiscountView(this.submitView)
					.setVisibility(
							View.GONE);
			WeShopOrderSubmitView
					.setCouponId(this.submitView,
							((CouponItem) WeShopOrderSubmitView
									.getOrderInfo(this.submitView).coupons
									.get(position)).id);
			// When the amount exceeds subtotal plus shipping, the total is 0 rather than negative.
			// For example, amount 80 against 60 + 6 gives 0, and amount 50 gives 16.
			if (Double
					.parseDouble(((CouponItem) WeShopOrderSubmitView
							.getOrderInfo(this.submitView).coupons
							.get(position)).amount.value) > Double
							.parseDouble((WeShopOrderSubmitView
									.getBuyItem(this.submitView)).price.value)
									* (WeShopOrderSubmitView
											.getBuyItem(this.submitView)).buyCount
									+ WeShopOrderSubmitView
											.getShippingFee(this.submitView)) {
				WeShopOrderSubmitView
						.setTotalPrice(this.submitView,
								0.00D);
			} else {
				WeShopOrderSubmitView
						.setTotalPrice(this.submitView,
								Double.parseDouble((WeShopOrderSubmitView
										.getBuyItem(this.submitView)).price.value)
										* (WeShopOrderSubmitView
												.getBuyItem(this.submitView)).buyCount
										- Double.parseDouble(((CouponItem) WeShopOrderSubmitView
												.getOrderInfo(this.submitView).coupons
												.get(position)).amount.value)
										+ WeShopOrderSubmitView
												.getShippingFee(this.submitView));
			}
		} else if (((CouponItem) WeShopOrderSubmitView
				.getOrderInfo(this.submitView).coupons.get(position)).type == 0) {
			WeShopOrderSubmitView
					.getCouponText(this.submitView)
					.setText(
							WeShopOrderSubmitView.getActivity(
									this.submitView)
									.getResources().getString(
											R.string.order6));
			WeShopOrderSubmitView
					.getDiscountView(this.submitView)
					.setVisibility(
							View.VISIBLE);
			this.submitView
					.fillDiscountView(this.submitView.discountDetail,
							WeShopOrderSubmitView
									.getDiscountView(this.submitView));
			// no coupon, no discount: a count change quoted with a coupon left its discount behind
			WeShopOrderSubmitView.setDiscountAmount(this.submitView, 0);
			// With the discount reset to 0, this total is the subtotal plus shipping.
			WeShopOrderSubmitView
					.setTotalPrice(this.submitView,
							Double.parseDouble((WeShopOrderSubmitView
									.getBuyItem(this.submitView)).price.value)
									* (WeShopOrderSubmitView
											.getBuyItem(this.submitView)).buyCount
									- WeShopOrderSubmitView
											.getDiscountAmount(this.submitView)
									+ WeShopOrderSubmitView
											.getShippingFee(this.submitView));
			// SubmitOrderTask treats coupon id -1 as no coupon and sends no couponId parameter for
			// it.
			WeShopOrderSubmitView.setCouponId(
					this.submitView, -1);
		}

		this.dialog.dismiss();
		WeShopOrderSubmitView
				.getTotalText(this.submitView)
				.setText(
						WeShopOrderSubmitView.getCurrencyPrefix(this.submitView)
								+ String.format("%.2f",
										Double.valueOf(WeShopOrderSubmitView
												.getTotalPrice(this.submitView))));
	}
}
