/*
 * Fetches the city list on a worker thread after the add-address button is pressed. A failed
 * response posts CityListResultRunnable to show the server message. A success with data opens
 * BaseActivity as the city picker under request code 60234, and AddressPickResultListener handles
 * that result. A success without data posts CityListRetryRunnable, which ends in the
 * city_select_failure message.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable {
	final AddressAddClickListener listener;

	CityListLoader(
			AddressAddClickListener clickListener) {
		this.listener = clickListener;
	}

	@Override
	public final void run() {
		try {
			CityListResult cityListResult = Logger.fetchCities(
					WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
			 if (!cityListResult.response.success) {
				WeShopReceiverAddressAddView.getHandler(this.listener.view)
						.post(new CityListResultRunnable(this,
								cityListResult));
			}else {
				if(cityListResult.hasData){
					// open the city picker at its top level
					Intent pickIntent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.view), BaseActivity.class);
					Bundle extras = new Bundle();
					// The whole result travels as a Serializable extra, so the picker gets the
					// fetched list instead of loading it again.
					extras.putSerializable("cityListInfo",cityListResult);
					extras.putInt("level", 0);
					pickIntent.putExtras(extras);

					ActionItem actionItem = new ActionItem();
					actionItem.type = 200005;

					pickIntent.putExtra("ActionItem", actionItem);
					WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(pickIntent,60234);
				}else{
					WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new CityListRetryRunnable(this));
				}

			}
			// Dismissing here covers all three branches. The catch repeats it so an exception does
			// not leave the dialog showing.
			this.listener.view.progressDialog.dismiss();
		} catch (Exception exception) {
			this.listener.view.progressDialog.dismiss();
			exception.printStackTrace();
		}
	}
}
