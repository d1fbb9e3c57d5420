/*
 * Updates the download progress dialog from messages handled on the given looper. When the
 * finished message arrives, it starts installing the file from the download directory. Messages
 * get no handling here while the current thread is interrupted, but every message is still passed
 * to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopPayActivity;

public final class DownloadHandler extends Handler {
	private WeShopPayActivity activity;

	public DownloadHandler(WeShopPayActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			Log.i("msg what", String.valueOf(msg.what));
			// -1: error, 0: started, 1: progress, 2: finished
			switch (msg.what) {
			case -1:
				String error = msg.getData().getString("error");
				WeShopPayActivity.getProgressDialog(activity).setMessage(error);
				WeShopPayActivity.getProgressDialog(activity).setCancelable(true);
				break;
			case 0:
				WeShopPayActivity.getProgressDialog(activity).setMax(100);

				break;

			case 1:
				// Long arithmetic keeps the product from overflowing; e.g. 512000 of 2048000 bytes
				// gives 25. A total of zero or less yields 0.
				int percent = activity.totalBytes > 0 ? (int) (activity.downloadedBytes * 100L
						/ activity.totalBytes) : 0;
				WeShopPayActivity.getProgressDialog(activity).setProgress(percent);
				break;
			case 2:
				WeShopPayActivity.getProgressDialog(activity).setMessage(
						activity.getResources().getString(
								R.string.my_shares_tips_finished));
				WeShopPayActivity.installApk(activity, activity.downloadDir + "/umspay.apk");
				break;
			}
		}

		super.handleMessage(msg);
	}
}
