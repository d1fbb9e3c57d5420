/*
 * Fetches the user's address book off the main thread, then opens BaseActivity with it as action
 * type 210, asking for a result under request code 60234.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopOrderCartView;

final class AddressLoadRunnable implements Runnable {
	private AddressClickListener listener;

	AddressLoadRunnable(AddressClickListener _listener) {
		listener = _listener;
	}

	@Override
	public final void run() {
		try {
			AddressBook receiverInfo = Logger.loadAddressBook(WeShopOrderCartView.getActivity(listener.cartView));
			Intent intent = new Intent(WeShopOrderCartView.getActivity(listener.cartView), BaseActivity.class);
			ActionItem addrItem = new ActionItem();
			addrItem.type = 210;
			intent.putExtra("ReceiverInfo", receiverInfo);
			intent.putExtra("ActionItem", addrItem);
			WeShopOrderCartView.getActivity(listener.cartView).startActivityForResult(intent, 60234);
			WeShopOrderCartView.getLoadingDialog(listener.cartView).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderCartView.getLoadingDialog(listener.cartView).dismiss();
		}
	}
}
