/*
 * Parses a transaction id and a recipient id from the action parameter. It then starts
 * WeShopPayActivity for request code 60234, passing both ids, the payment type list and 60235 as
 * extras. A loading dialog is shown from construction until onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.WeShopPayActivity;

public final class PayTask extends AsyncTask {

	public PayTask(Context context, ActionItem actionItem) {
		this.context = context;
		this.actionItem = actionItem;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private Context    context;
	private ActionItem actionItem;
	private LoadingDialog  progressDialog;

	@Override
	protected final Object doInBackground(Object[] objects) {
		long TID = 0;
		long toUID = 0;
		// Splits the parameter on "&" into key=value pairs and reads the ones containing "TID" or
		// "toUID". For example, "TID=15&toUID=7" gives TID 15 and toUID 7.
		String[] st = actionItem.actionParam.split("&");
		for (int i=0; i<st.length; i++) {
			if (st[i].indexOf("TID") >= 0) {
				// A pair without "=" makes index 1 throw ArrayIndexOutOfBoundsException, and a
				// non-numeric value throws NumberFormatException. An absent key leaves its id at
				// 0.
				TID = Long.parseLong(st[i].split("=")[1]);
			} else if (st[i].indexOf("toUID") >= 0) {
				toUID = Long.parseLong(st[i].split("=")[1]);
			}
		}
		
		Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", TID);
		intent.putExtra("toUID", toUID);
		intent.putExtra("PayTypeList", actionItem.payTypeList);
		// The "ResultCode" extra carries 60235 alongside the request code 60234 used to start the
		// activity.
		intent.putExtra("ResultCode", 60235);
		((BaseActivity)context).startActivityForResult(intent, 60234);
		
		return null;
	}

	@Override
	protected final void onPostExecute(Object object) {
		this.progressDialog.dismiss();
		super.onPostExecute(object);
	}
}
