/*
 * Applies a receiver picked on another page to the order submit view. It accepts only request code
 * 60234 with result 10002 or 10003 and reads the ReceiverInfo extra. It then shows the receiver
 * rows, hides the no-receiver hint, fills in name, phone and address, and stores the receiver id
 * and the receiver on the order info. It may then start AddressQueryTask on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class AddressResultListener implements ActivityResultListener {
	final WeShopOrderSubmitView submitView;
	
	public AddressResultListener(WeShopOrderSubmitView submitView){
		this.submitView = submitView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234
				&& (resultCode == 10002 || resultCode == 10003)) {
			// A matching result without a ReceiverInfo extra leaves the view unchanged; data
			// itself must be non-null here or the call throws.
			ReceiverInfo book = (ReceiverInfo) data
					.getSerializableExtra("ReceiverInfo");
			if (book != null) {
				WeShopOrderSubmitView.getReceiverLayout(this.submitView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameText(this.submitView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverPhoneText(this.submitView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressText(this.submitView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getNoReceiverHint(this.submitView).setVisibility(View.GONE);
				WeShopOrderSubmitView.getReceiverNameText(this.submitView).setText(book.receiverName);
				WeShopOrderSubmitView.getReceiverPhoneText(this.submitView).setText(
						book.mobileNumber);
				WeShopOrderSubmitView.getReceiverAddressText(this.submitView).setText(
						book.address);
				// The receiver id stored here is what the price queries and the order submit send.
				WeShopOrderSubmitView.setReceiverId(this.submitView, book.receiverId);
				WeShopOrderSubmitView.getOrderInfo(this.submitView).receiver = book;
				// The price is queried again only when the area changes. The area is stored before
				// the thread starts, so repeated results for the same area do not requery unless the
				// query failed.
				if (WeShopOrderSubmitView.getAreaId(this.submitView) != book.areaId) {
					WeShopOrderSubmitView.setAreaId(this.submitView, book.areaId);
					new Thread(new AddressQueryTask(this)).start();
				}
			}
		}
	}
	
	
}
