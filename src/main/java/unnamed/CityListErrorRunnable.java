/*
 * Shows the city_select_failure string through the add-address view's showMessage. It reaches the
 * view through the retry runnable, then that runnable's loader, then the loader's click listener.
 */
package unnamed;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;

final class CityListErrorRunnable implements Runnable {
	private CityListRetryRunnable retry;

	CityListErrorRunnable(
			CityListRetryRunnable retryRunnable) {
		this.retry = retryRunnable;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.retry.loader.listener.view,
				WeShopReceiverAddressAddView.getActivity(this.retry.loader.listener.view),
				this.retry.loader.listener.view.getResources().getString(
				R.string.city_select_failure));
	}
}
