/*
 * Saves the receiver from the add-address view on a worker thread. A new receiver is sent as query
 * parameters to the WsReceiverAdd page; on success it takes the returned receiverId and returns
 * result 10003. In modify mode Logger.modifyReceiver is used instead, and success returns 10001.
 * Both successes put the ReceiverInfo in the "ReceiverInfo" extra and finish the activity.
 * Failures post a runnable that shows the server message on the UI thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable {
	final AddressSaveClickListener listener;

	AddressSaveTask(
			AddressSaveClickListener clickListener) {
		this.listener = clickListener;
	}

	@Override
	public final void run() {
		try {
			if (!WeShopReceiverAddressAddView.isModify(this.listener.view)) {
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.listener.view);
				ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view);

				// The post code, address, name and mobile number are URL-encoded. The ids, area
				// code, phone number, extension and default flag are appended as they are, and the
				// common parameters come last.
				String address =
						AppConfig.getServerUrl(activity, "")
								+ "/weshop/user/WsReceiverAdd."
								+ AppConfig.pageExtension
								+ "?Province="
								+ receiverInfo.provinceId
								+ "&City="
								+ receiverInfo.cityId
								+ "&District="
								+ receiverInfo.districtId
								+ "&postCode="
								+ URLEncoder.encode(receiverInfo.postCode)
								+ "&address="
								+ URLEncoder.encode(receiverInfo.address)
								+ "&receiverName="
								+ URLEncoder
										.encode(receiverInfo.receiverName)
								+ "&mobileNumber="
								+ URLEncoder.encode(receiverInfo.mobileNumber)
								+ "&areaCode="
								+ receiverInfo.areaCode
								+ "&phoneNumber="
								+ receiverInfo.phoneNumber
								+ "&phoneExt="
								+ receiverInfo.phoneExt
								+ "&IsDefault=" + receiverInfo.isDefault
								+ AppConfig.getCommonParams(activity);

				// AddressSaveResult wraps the raw response; this code reads response.success,
				// response.message and receiverId from it.
				AddressSaveResult addressSaveResult = new AddressSaveResult(
						HttpHelper
								.request(activity,
										address,
										0, true, false));
				if (addressSaveResult.response.success) {
					Intent addIntent = new Intent();

					// The id the server assigned is copied into the ReceiverInfo so the returned
					// receiver can be identified by the caller.
					WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).receiverId = addressSaveResult.receiverId;

					addIntent
							.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
					WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10003, addIntent);
					WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.listener.view)
							.post(new AddressSaveFailRunnable(this,
									addressSaveResult));
				}
			} else {
				// Modify mode uses the same Logger.modifyReceiver call as the detail view's save
				// task.
				ActionResponse actionResponse = Logger.modifyReceiver(
						WeShopReceiverAddressAddView.getActivity(this.listener.view),
						WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
				if (actionResponse.success) {
					Intent modifyIntent = new Intent();
					modifyIntent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
					// A modify returns 10001 rather than the 10003 of an add, so the caller can
					// tell the two outcomes apart.
					WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10001, modifyIntent);
					WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.listener.view)
							.post(new AddressValidateFailRunnable(this,
									actionResponse));
				}
			}
			// The dismiss covers every branch above. The catch repeats it so an exception does not
			// leave the dialog showing.
			this.listener.view.progressDialog.dismiss();
		} catch (Exception exception) {
			this.listener.view.progressDialog.dismiss();
			exception.printStackTrace();
		}
	}
}
