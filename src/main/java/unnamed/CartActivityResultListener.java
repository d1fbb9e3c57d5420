/*
 * Applies a receiver chosen in the address screens to the cart view. It accepts only request code
 * 60234 with result 10002 or 10003, shows the receiver and address texts, and stores the receiver
 * id. When that id has changed, it starts ShippingCalcRunnable on a new thread to requote
 * shipping.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

public final class CartActivityResultListener implements ActivityResultListener {

	final WeShopOrderCartView cartView;

	public CartActivityResultListener(WeShopOrderCartView _cartView) {
		cartView = _cartView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && (resultCode == 10002 ||
		resultCode == 10003)) {
			ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			if (receiverInfo != null) {
				WeShopOrderCartView.getReceiverText(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getAddressText(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getEmptyAddressView(cartView).setVisibility(View.GONE);
				String receiveString = WeShopOrderCartView.getActivity(cartView).getResources().getString(2131165565);
				// The receiver line uses the mobile number first and falls back to the phone
				// number; if both are empty, the text keeps its previous content.
				if (!receiverInfo.mobileNumber.equals("")) {
					WeShopOrderCartView.getReceiverText(cartView).setText(receiveString + " " + receiverInfo.receiverName + "  "
							+ receiverInfo.mobileNumber);
				} else if (!receiverInfo.phoneNumber.equals("")) {
					WeShopOrderCartView.getReceiverText(cartView).setText(receiveString + " " + receiverInfo.receiverName + "  "
							+ receiverInfo.phoneNumber);
				}
				WeShopOrderCartView.getAddressText(cartView).setText(receiverInfo.address);
				// The id is stored before the comparison below, so ShippingCalcRunnable reads the
				// new receiver id from the cart view.
				WeShopOrderCartView.setReceiverId(cartView, receiverInfo.receiverId);
				// recalculate shipping only when a different receiver was chosen
				if (WeShopOrderCartView.getLastReceiverId(cartView) != receiverInfo.receiverId) {
					WeShopOrderCartView.setLastReceiverId(cartView, receiverInfo.receiverId);
					new Thread(new ShippingCalcRunnable(this, receiverInfo)).start();
				}
			}
		}
	}
}
