/*
 * Posted to the add-address view's handler when a modify request fails. It shows the
 * ActionResponse message through the view's showMessage on the UI thread.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;

final class AddressValidateFailRunnable implements Runnable {
	private ActionResponse response;
	private AddressSaveTask task;

	AddressValidateFailRunnable(
			AddressSaveTask saveTask,
			ActionResponse actionResponse) {
		this.task = saveTask;
		this.response = actionResponse;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.task.listener.view,
				WeShopReceiverAddressAddView.getActivity(this.task.listener.view),
				this.response.message);
	}
}
