/*
 * Applies a shipping quote to the cart. It writes each matching shop's quote into the first item
 * of its group and refreshes the cart adapter. It then recomputes the shipping fee from the quotes
 * and redraws the total; a failed status only shows its message.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

import java.util.ArrayList;

final class ShippingResultRunnable implements Runnable {

	private ShippingCalcRunnable parent;
	private ShippingResult shippingResult;

	ShippingResultRunnable(ShippingCalcRunnable parentRunnable, ShippingResult result) {
		parent = parentRunnable;
		shippingResult = result;
	}

	@Override
	public final void run() {
		if (shippingResult.status.success) {
			// Each group's first CartItemInfo carries the group's shipping text; it is matched to
			// a quote by comparing its type with the quote's shopId.
			for (int i = 0; i < parent.listener.cartView.itemGroups.size(); i++) {
				CartItemInfo cartItemInfo = (CartItemInfo) ((ArrayList) parent.listener.cartView.itemGroups
						.get(i)).get(0);
				for (int j = 0; j < shippingResult.items.size(); j++) {
					if (cartItemInfo.type == ((ShippingItem) shippingResult.items.get(j)).shopId) {
						switch (((ShippingItem) shippingResult.items.get(j)).quote.code) {
						// Codes -1 and 0 put a fixed resource string in id and the quote message
						// in name. Code 1 puts the message in id and the fee text in name. Other
						// codes leave the item unchanged.
						case -1:
						case 0:
							cartItemInfo.id = WeShopOrderCartView.getActivity(parent.listener.cartView).getResources()
									.getString(2131165626);
							cartItemInfo.name = ((ShippingItem) shippingResult.items.get(j)).quote.message;
							break;
						case 1:
							cartItemInfo.id = ((ShippingItem) shippingResult.items.get(j)).quote.message;
							cartItemInfo.name = ((ShippingItem) shippingResult.items.get(j)).quote.fee.getText();
							break;
						}
					}
				}
			}
			WeShopOrderCartView.getCartAdapter(parent.listener.cartView).notifyDataSetChanged();
			// The fee is reset before summing, so a new quote replaces the old fee rather than
			// adding to it.
			WeShopOrderCartView.setShippingFee(parent.listener.cartView, 0);
			for (int i = 0; i < shippingResult.items.size(); i++) {
				ShippingQuote shipQuote = ((ShippingItem) shippingResult.items.get(i)).quote;
				// The shipping fee is the sum of every positive-code quote with a non-empty amount,
				// one a shop.
				if (shipQuote.code > 0) {
					if (shipQuote.fee != null && shipQuote.fee.amount != null
							&& !shipQuote.fee.amount.equals("")) {
						WeShopOrderCartView.setShippingFee(parent.listener.cartView, WeShopOrderCartView.getShippingFee(parent.listener.cartView)
								+ Double.parseDouble(shipQuote.fee.amount));
					}
				}
			}
			// The total shown is price minus discount plus shipping, to two decimals: 100 - 10 +
			// 8.5 displays as the prefix followed by 98.50.
			WeShopOrderCartView.getTotalText(parent.listener.cartView).setText(
					WeShopOrderCartView.getCurrencyPrefix(parent.listener.cartView)
							+ String.format("%.2f", (WeShopOrderCartView.getTotalPrice(parent.listener.cartView)
									- WeShopOrderCartView.getDiscount(parent.listener.cartView) + WeShopOrderCartView.getShippingFee(parent.listener.cartView))));
		} else {
			WeShopOrderCartView.showMessage(parent.listener.cartView, WeShopOrderCartView.getActivity(parent.listener.cartView), shippingResult.status.message);
		}
	}
}
