/*
 * Requests the payment order for one TID set and payment type in the background, then acts on the
 * reply on the UI thread. The background step stores the parsed response on the activity and
 * reports success from its status flag, with any exception counting as failure. On success the
 * payment type picks the follow-up step; on failure the progress dialog is dismissed and an error
 * toast shown. Exceptions in the follow-up also show the error toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PayTask2 extends AsyncTask {
	private Context context;
	private int payType;
	private long tid;
	private String tids;
	final WeShopPayActivity activity;

	@SuppressWarnings("unchecked")
	@Override
	protected final Object doInBackground(Object[] params) {
		return requestPayStatus();
	}

	@Override
	protected final void onPostExecute(Object v) {
		Boolean result = (Boolean) v;
		if (result) {
			try {
				ActionItem actionItem = new ActionItem();
				switch (this.payType) {
				case 1:
					// Type 1 swaps in a new loading dialog only when the submit call returns true.
					if (new PayOrderSubmitter().submit(WeShopPayActivity.getPayInfo(activity).orderInfo, WeShopPayActivity.getPayToken(activity), 1, activity)) {
						activity.dismissProgress();
						WeShopPayActivity.setDialog(activity, AlertHelper.showProgress(activity, null, activity.getString(R.string.loading_tips), false));
					}
					break;
				case 2:
					activity.dismissProgress();
					String orderInfo = WeShopPayActivity.getPayInfo(activity).orderInfo;
					// Type 2 offers retry and cancel buttons when the result check with code "00"
					// returns nonzero.
					if (PayResultChecker.check(activity, null, null, orderInfo, "00") != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(R.drawable.error)
								.setTitle(R.string.android_tips)
								.setMessage(R.string.alipay_error)
								.setPositiveButton(R.string.yes_buy,
										new PayRetryListener(this))
								.setNegativeButton(R.string.do_not_buy,
										new PayCancelListener(this));
						builder.create().show();
					}
					break;
				case 3:
					activity.dismissProgress();
					// Types 3 and 4 take the same path: the order info becomes the URL of a
					// type-10 action launched from the task's context, with the request-pending
					// flag set first.
					actionItem.type = 10;
					actionItem.url = WeShopPayActivity.getPayInfo(activity).orderInfo;
					WeShopPayActivity.setRequestPending(activity, true);
					ActionLauncher.launch(this.context, actionItem, null);
					break;
				case 4:
					activity.dismissProgress();
					actionItem.type = 10;
					actionItem.url = WeShopPayActivity.getPayInfo(activity).orderInfo;
					WeShopPayActivity.setRequestPending(activity, true);
					ActionLauncher.launch(this.context, actionItem, null);
					break;
				case 5:
					activity.dismissProgress();
					if (WeShopPayActivity.getPayInfo(activity).orderInfo != null) {
						// The third pipe-separated field must be non-empty. For example, "x|y|z"
						// starts Initialize, while "x|y" makes parts[2] throw, and the catch shows
						// the error toast.
						String[] parts = WeShopPayActivity.getPayInfo(activity).orderInfo
								.split("\\|");
						if (parts[2].equals("")
								|| parts[2] == null) {
							Toast.makeText(activity,
									activity.getResources().getString(
											R.string.shares_tips_info_available),
									1).show();
						}else{
							Intent intent = new Intent(activity, Initialize.class);
							intent.putExtra("xml",
									WeShopPayActivity.getPayInfo(activity).orderInfo);
							// The whole order info string, not just its third field, goes as the
							// xml extra.
							intent.putExtra("istest", "0");
							activity.startActivityForResult(intent, 0);
						}

					} else {
						Toast.makeText(
								activity,
								activity.getResources().getString(
										R.string.shares_tips_info_null), 1)
								.show();
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				Toast.makeText(activity, R.string.shares_tips_error,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.dismissProgress();
			Toast.makeText(activity, R.string.shares_tips_error,
					Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	public PayTask2(WeShopPayActivity activity, String tids,
			long tid, Context context, int payType) {
		super();
		this.activity = activity;
		this.tid = tid;
		this.tids = tids;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPayStatus() {
		boolean success = true;
		try {
			// E.g. TID 7, TIDs "7,8" and type 3 give
			// .../weshop/order/WsOrderPay.<ext>?TID=7&TIDs=7,8&PayType=3 followed by the common
			// parameters.
			String url = AppConfig.getServerUrl(this.context, "") + "/weshop/order/WsOrderPay."
							+ AppConfig.pageExtension + "?TID=" + this.tid + "&TIDs="
							+ this.tids + "&PayType=" + this.payType
							+ AppConfig.getCommonParams(this.context);
			WeShopPayActivity.setResponse(activity, new PayGetResponse(HttpHelper.request(this.context, url, 0, true, false)));
			if (!WeShopPayActivity.getPayInfo(activity).status.success)
				success = false;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
}
