/*
 * Opens the receiver page through BaseActivity for result with request code 60234. With no
 * receiver on the order it sends an ActionItem of type 211 marked as first and not a modification;
 * with one, AddressEditTask loads the address book on its own thread and sends it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class AddressClickListener2 implements View.OnClickListener {
	
	final WeShopOrderSubmitView submitView;
	
	public AddressClickListener2(WeShopOrderSubmitView submitView){
		this.submitView = submitView;
	}
	
	@Override
	public void onClick(View v) {
		// Each branch dismisses this dialog once its launch is done.
		WeShopOrderSubmitView.getLoadingDialog(this.submitView).show();
		if (!WeShopOrderSubmitView.getOrderInfo(this.submitView).hasReceiver) {
			Intent intent = new Intent(
					WeShopOrderSubmitView.getActivity(this.submitView),
					BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem item = new ActionItem();
			item.type = 211;
			intent.putExtra("ActionItem", item);
			WeShopOrderSubmitView.getActivity(this.submitView).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getLoadingDialog(this.submitView).dismiss();
		} else {
			new Thread(new AddressEditTask(this)).start();
		}
	}
}
