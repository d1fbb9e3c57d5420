/*
 * Starts the installer download when its dialog button is pressed. It builds a horizontal,
 * non-cancelable progress dialog with a title and message from resources and stores it on the
 * activity. It then shows that dialog, starts ApkDownloadThread and dismisses the prompting
 * dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopPayActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;

	public DownloadClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// DownloadHandler reads this dialog back through getProgressDialog, so it is stored before
		// the download thread is started.
		WeShopPayActivity.setProgressDialog(activity, new ProgressDialog(activity));
		WeShopPayActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		WeShopPayActivity.getProgressDialog(activity).setTitle(
				activity.getResources().getString(R.string.android_tips));
		WeShopPayActivity.getProgressDialog(activity).setMessage(
				activity.getResources()
						.getString(R.string.my_shares_tips_progress));
		WeShopPayActivity.getProgressDialog(activity).setIndeterminate(false);
		WeShopPayActivity.getProgressDialog(activity).setCancelable(false);
		WeShopPayActivity.getProgressDialog(activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.getProgressDialog(activity).setProgress(0);
		// Progress is reset to 0 and then bumped by 1, so the bar shows 1 until the first progress
		// message sets a percentage.
		WeShopPayActivity.getProgressDialog(activity).incrementProgressBy(1);
		WeShopPayActivity.getProgressDialog(activity).show();
		new ApkDownloadThread(this).start();
		dialog.dismiss();
	}
}
