/*
 * Applies a quote from CouponQueryTask on the handler's thread. On success it stores the quote,
 * the discount and the shipping fee. If the count changed, it also recomputes the total, copies
 * the pending count into the item's buy count and updates the count text. On failure it shows the
 * status message.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

final class CouponResultPoster implements Runnable {
	private CouponQueryTask task;
	private OrderSubmitResult3 quote;
	
	CouponResultPoster(CouponQueryTask task, OrderSubmitResult3 quote){
		this.task = task;
		this.quote = quote;
	}
	
	
	@Override
	public void run() {
		if (this.quote.status.success) {
			WeShopOrderSubmitView
					.setPriceQuote(this.task.parent.parent.submitView,
							this.quote);
			// The discount is the promotion amount only when the promotion count is above zero and
			// the amount value is present and non-empty; otherwise it is 0.
			if (this.quote.promotion.count > 0
					&& this.quote.promotion.amount != null
					&& this.quote.promotion.amount.value != null
					&& !this.quote.promotion.amount.value
							.equals("")) {
				WeShopOrderSubmitView
						.setDiscountAmount(this.task.parent.parent.submitView,
								Double.parseDouble(this.quote.promotion.amount.value));
			} else {
				WeShopOrderSubmitView
						.setDiscountAmount(this.task.parent.parent.submitView,
								0.00D);
			}

			// Freight with no amount, or with an empty value, gives a shipping fee of 0.
			if (this.quote.freight != null
					&& this.quote.freight.amount != null
					&& !this.quote.freight.amount.value
							.equals("")) {
				WeShopOrderSubmitView
						.setShippingFee(this.task.parent.parent.submitView,
								Double.parseDouble(this.quote.freight.amount.value));
			} else {
				WeShopOrderSubmitView
						.setShippingFee(this.task.parent.parent.submitView,
								0.00D);
			}

			// The flag is cleared here, so a later quote without a new count change leaves the
			// total and buy count alone.
			if (WeShopOrderSubmitView
					.isCountChanged(this.task.parent.parent.submitView)) {
				WeShopOrderSubmitView
						.setCountChanged(this.task.parent.parent.submitView,
								false);
				// The total is unit price times pending count, minus discount, plus shipping. For
				// example, price 12.50, count 3, discount 5 and fee 8 give 37.5 - 5 + 8 = 40.50,
				// shown with two decimals after the currency prefix.
				WeShopOrderSubmitView
						.setTotalPrice(this.task.parent.parent.submitView,
								Double.parseDouble((WeShopOrderSubmitView
										.getBuyItem(this.task.parent.parent.submitView)).price.value)
										* WeShopOrderSubmitView
												.getPendingCount(this.task.parent.parent.submitView)
										- WeShopOrderSubmitView
												.getDiscountAmount(this.task.parent.parent.submitView)
										+ WeShopOrderSubmitView
												.getShippingFee(this.task.parent.parent.submitView));
				WeShopOrderSubmitView
						.getTotalText(this.task.parent.parent.submitView)
						.setText(
								WeShopOrderSubmitView.getCurrencyPrefix(this.task.parent.parent.submitView)
										+ String.format(
												"%.2f",
												Double.valueOf(WeShopOrderSubmitView
														.getTotalPrice(this.task.parent.parent.submitView))));
				WeShopOrderSubmitView
						.getBuyItem(this.task.parent.parent.submitView).buyCount = WeShopOrderSubmitView
						.getPendingCount(this.task.parent.parent.submitView);
				WeShopOrderSubmitView.getCountText(this.task.parent.parent.submitView)
						.setText(
								new StringBuilder()
										.append(WeShopOrderSubmitView.getPendingCount(this.task.parent.parent.submitView))
										.toString());
			}
		} else {
			WeShopOrderSubmitView.showMessage(
					this.task.parent.parent.submitView,
					WeShopOrderSubmitView.getActivity(
							this.task.parent.parent.submitView), this.quote.status.message);
		}
	}		
}
