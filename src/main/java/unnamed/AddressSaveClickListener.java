/*
 * Checks the add-address form on a click and, once every field is present, starts AddressSaveTask
 * on a new thread. The checks run in a fixed order: the province, city and district ids, then the
 * address, receiver name, mobile number and post code. The first missing one shows its toast and
 * stops the save. Each text field is copied into the ReceiverInfo as soon as it passes, so an
 * early stop can leave the fields before it already written.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public AddressSaveClickListener(
			WeShopReceiverAddressAddView addressAddView) {
		this.view = addressAddView;
	}

	@Override
	public final void onClick(View clickedView) {
		// An id of 0 means that level was not picked. All three ids must be set before any text
		// field is checked.
		if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0)
				|| (WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0)
				|| (WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0)) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.have_not_select_city, Toast.LENGTH_SHORT).show();
		} else if (WeShopReceiverAddressAddView.getAddressInput(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.have_not_input_address, Toast.LENGTH_SHORT).show();
		} else {
			WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressInput(this.view)
					.getText().toString();

			// Only emptiness is checked, so input made only of spaces passes.
			if (WeShopReceiverAddressAddView.getNameInput(this.view).getText().length() == 0) {
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.have_not_input_receiver, Toast.LENGTH_SHORT).show();
			}
			else {
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView
						.getNameInput(this.view).getText().toString();

				if (WeShopReceiverAddressAddView.getMobileInput(this.view).getText().length() == 0) {
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.have_not_input_phone, Toast.LENGTH_SHORT).show();
				}
				else {
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView
							.getMobileInput(this.view).getText().toString();

					if (WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().length() == 0) {
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.have_not_input_post, Toast.LENGTH_SHORT).show();
					}
					else {
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView
								.getPostCodeInput(this.view).getText().toString();


						// fullAddress joins the three picker labels and the street address with
						// single spaces. For example, province P, city C, district D and address
						// "No. 5" give "P C D No. 5".
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress =

						WeShopReceiverAddressAddView.getProvinceView(this.view).getText() + " "
								+ WeShopReceiverAddressAddView.getCityView(this.view).getText() + " "
								+ WeShopReceiverAddressAddView.getDistrictView(this.view).getText() + " "
								+ WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;

						// Here isDefault follows the view's checkbox. The detail save task sets it
						// to true instead.
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView
								.isDefaultChecked(this.view);
						// The dialog is shown on the UI thread before the worker starts.
						// AddressSaveTask dismisses it on each of its paths.
						this.view.progressDialog.show();
						new Thread(new AddressSaveTask(this)).start();
					}
				}
			}
		}
	}
}
