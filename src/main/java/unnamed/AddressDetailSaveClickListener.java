/*
 * Save handler for the address detail view. It shows the progress dialog and runs
 * AddressDetailSaveTask on a new thread, and that task dismisses the dialog when the request ends
 * or throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressDetailView;

public final class AddressDetailSaveClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public AddressDetailSaveClickListener(WeShopReceiverAddressDetailView addressDetailView) {
		this.view = addressDetailView;
	}

	@Override
	public final void onClick(View clickedView) {
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
		new Thread(new AddressDetailSaveTask(AddressDetailSaveClickListener.this)).start();
	}
}
