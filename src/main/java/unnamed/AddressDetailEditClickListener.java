/*
 * A click opens BaseActivity with an ActionItem of type 213 to edit the receiver shown in the
 * detail view. It passes "IsModify" as true and the current ReceiverInfo, and waits for a result
 * under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopReceiverAddressDetailView;

public final class AddressDetailEditClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView view;

	public AddressDetailEditClickListener(WeShopReceiverAddressDetailView addressDetailView) {
		this.view = addressDetailView;
	}

	@Override
	public final void onClick(View clickedView) {
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
		Intent editIntent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
		editIntent.putExtra("IsModify", true);
		editIntent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
		ActionItem actionItem = new ActionItem();
		actionItem.type = 213;
		editIntent.putExtra("ActionItem", actionItem);
		// startActivityForResult returns without waiting for the edit screen, so the dialog closes
		// straight after the intent is sent and does not cover the editing itself.
		WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(editIntent,60234);
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
	}
}
