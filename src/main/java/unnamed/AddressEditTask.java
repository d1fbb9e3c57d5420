/*
 * Loads the address book off the UI thread and opens BaseActivity for result with an ActionItem of
 * type 210 and the book as the ReceiverInfo extra, using request code 60234 so
 * AddressResultListener handles the answer.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

final class AddressEditTask implements Runnable {
	private AddressClickListener2 clickListener;
	AddressEditTask(AddressClickListener2 clickListener){
		this.clickListener = clickListener;
	}
	@Override
	public void run() {
		try {
			AddressBook book = Logger.loadAddressBook(
					WeShopOrderSubmitView.getActivity(this.clickListener.submitView));
			Intent intent2 = new Intent(
					WeShopOrderSubmitView.getActivity(this.clickListener.submitView),
					BaseActivity.class);
			ActionItem item2 = new ActionItem();
			item2.type = 210;
			intent2.putExtra("ReceiverInfo", book);
			intent2.putExtra("ActionItem", item2);
			WeShopOrderSubmitView.getActivity(this.clickListener.submitView).startActivityForResult(
					intent2, 60234);
			WeShopOrderSubmitView.getLoadingDialog(this.clickListener.submitView).dismiss();
		} catch (Exception e) {
			// A failure to load or launch is only logged, and the loading dialog shown by
			// AddressClickListener2 is still dismissed.
			e.printStackTrace();
			WeShopOrderSubmitView.getLoadingDialog(this.clickListener.submitView).dismiss();
		}
	}
}
