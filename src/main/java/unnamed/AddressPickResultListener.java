/*
 * Handles the city picker's result for the add-address view. Only request code 60234 with result
 * code 10000 is acted on. The "preCity" list is stored on the view, and its first three CityItems,
 * taken in order as province, city and district, set the matching labels and the ReceiverInfo ids.
 * A shorter list fills only the levels it has and leaves the others as they were.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;

public final class AddressPickResultListener implements ActivityResultListener {
	private WeShopReceiverAddressAddView view;

	public AddressPickResultListener(WeShopReceiverAddressAddView addressAddView) {
		this.view = addressAddView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (resultCode == 10000)) {
			WeShopReceiverAddressAddView.setSelectedCities(this.view, data.getParcelableArrayListExtra("preCity"));
			// Example: a two-item list sets the province and city but leaves districtId unchanged.
			// If districtId is 0, AddressSaveClickListener then refuses to save.
			if ((WeShopReceiverAddressAddView.getSelectedCities(this.view) != null) && (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0)) {

				WeShopReceiverAddressAddView.getProvinceView(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
				if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1) {

					WeShopReceiverAddressAddView.getCityView(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
					if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2) {

						WeShopReceiverAddressAddView.getDistrictView(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
					}
				}
			}
		}
	}
}
