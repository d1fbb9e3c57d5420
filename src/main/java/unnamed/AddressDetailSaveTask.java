/*
 * Runs on a worker thread: it marks the shown receiver as default and sends it through
 * Logger.modifyReceiver. On success it sets result 10003 and finishes the activity. On failure it
 * posts AddressDetailSaveFailRunnable to the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressDetailView;

final class AddressDetailSaveTask implements Runnable {
	final AddressDetailSaveClickListener listener;

	AddressDetailSaveTask(
			AddressDetailSaveClickListener clickListener) {
		this.listener = clickListener;
	}

	@Override
	public final void run() {

		// The flag is set before the request so the receiver is sent as the default, and nothing
		// here resets it if the request fails.
		WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
		try {
			ActionResponse actionResponse = Logger.modifyReceiver(
					WeShopReceiverAddressDetailView.getActivity(this.listener.view),
					WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view));
			if (!actionResponse.success){

				// Posting to the handler moves the failure message from this worker thread onto
				// the UI thread.
				WeShopReceiverAddressDetailView.getHandler(this.listener.view)
						.post(new AddressDetailSaveFailRunnable(this,
								actionResponse));
			}
			else {
				Intent resultIntent = new Intent();

				WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(
						10003, resultIntent);
				WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
			}
			WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
		} catch (Exception exception) {
			// Exceptions are only printed, but the dialog is still dismissed so it does not stay
			// on screen.
			WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
			exception.printStackTrace();
		}
	}
}
