/*
 * Requests a price quote for the pending buy count off the UI thread. It uses the item code, sku,
 * receiver id and coupon id from the submit view, then posts the quote to the view's handler as a
 * CouponResultPoster.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

final class CouponQueryTask implements Runnable {
	final CouponConfirmClickListener parent;
	CouponQueryTask(CouponConfirmClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		try {
			OrderSubmitResult3 quote = Logger.queryPrice(
					WeShopOrderSubmitView.getActivity(this.parent.parent.submitView),
					(WeShopOrderSubmitView
							.getBuyItem(this.parent.parent.submitView)).itemCode,
					WeShopOrderSubmitView.getPendingCount(this.parent.parent.submitView),
					WeShopOrderSubmitView
							.getReceiverId(this.parent.parent.submitView),
					(WeShopOrderSubmitView
							.getBuyItem(this.parent.parent.submitView)).skuId,
					WeShopOrderSubmitView.getCouponId(this.parent.parent.submitView));
			WeShopOrderSubmitView
					.getHandler(this.parent.parent.submitView)
					.post(new CouponResultPoster(this, quote));
		} catch (Exception e) {
			// A failed request is only logged; the buy count, total and count-changed flag stay as
			// they were.
			e.printStackTrace();
		}

	}
}
