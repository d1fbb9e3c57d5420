/*
 * Opens the city picker from the add-address view. A click shows the view's progress dialog, then
 * runs CityListLoader on a new thread so the city list loads off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public AddressAddClickListener(WeShopReceiverAddressAddView addressAddView) {
		this.view = addressAddView;
	}

	@Override
	public final void onClick(View clickedView) {
		this.view.progressDialog.show();
		new Thread(new CityListLoader(AddressAddClickListener.this)).start();
	}
}
