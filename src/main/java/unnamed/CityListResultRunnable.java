/*
 * Posted by CityListLoader when the city request fails. It shows the server's response message
 * through the add-address view's showMessage on the UI thread.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;

final class CityListResultRunnable implements Runnable {
	private CityListLoader outer;
	private CityListResult result;

	CityListResultRunnable(
			CityListLoader loader, CityListResult cityListResult) {
		this.outer = loader;
		this.result = cityListResult;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.outer.listener.view, WeShopReceiverAddressAddView.getActivity(this.outer.listener.view),
				this.result.response.message);
	}
}
