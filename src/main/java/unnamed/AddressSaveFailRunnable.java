/*
 * Posted to the add-address view's handler when adding a receiver fails. It shows the server
 * message from the AddressSaveResult through the view's showMessage on the UI thread.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;

final class AddressSaveFailRunnable implements Runnable {
	private AddressSaveTask task;
	private AddressSaveResult result;

	AddressSaveFailRunnable(
			AddressSaveTask saveTask,
			AddressSaveResult saveResult) {
		this.task = saveTask;
		this.result = saveResult;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.task.listener.view,
				WeShopReceiverAddressAddView.getActivity(this.task.listener.view),
				this.result.response.message);
	}
}
