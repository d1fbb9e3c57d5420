/*
 * Runs on the handler when the city list comes back empty. It queues CityListErrorRunnable on the
 * same handler, so the failure message shows on a later pass of the message loop.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;

final class CityListRetryRunnable implements Runnable {
	final CityListLoader loader;

	CityListRetryRunnable(
			CityListLoader cityListLoader) {
		this.loader = cityListLoader;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getHandler(this.loader.listener.view)
				.post(new CityListErrorRunnable(this));
	}
}
