/*
 * Requests a shipping quote for the cart on a background thread. The request uses the cart id, the
 * chosen receiver's city id and the receiver id stored on the cart view. It posts the parsed
 * ShippingResult to the cart view's handler for ShippingResultRunnable to apply.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

final class ShippingCalcRunnable implements Runnable {
	private ReceiverInfo receiverInfo;
	final CartActivityResultListener listener;

	ShippingCalcRunnable(CartActivityResultListener _listener, ReceiverInfo _receiverInfo) {
		listener = _listener;
		receiverInfo = _receiverInfo;

	}

	@Override
	public final void run() {
		try {
			ShippingResult result = new ShippingResult(HttpHelper.request(WeShopOrderCartView.getActivity(listener.cartView),
					AppConfig.getServerUrl(WeShopOrderCartView.getActivity(listener.cartView), "") + "/weshop/order/WsOrderCartYunfeiCalculator." + AppConfig.pageExtension + "?" + "&cartId=" + WeShopOrderCartView.getCartId(listener.cartView)
							+ "&cityId=" + receiverInfo.cityId + "&receiverId=" + WeShopOrderCartView.getReceiverId(listener.cartView)
							+ AppConfig.getCommonParams(WeShopOrderCartView.getActivity(listener.cartView)), 0, true, false));
			WeShopOrderCartView.getHandler(listener.cartView).post(new ShippingResultRunnable(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
