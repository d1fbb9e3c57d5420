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
		WeShopPayActivity.setProgressDialog(activity, new ProgressDialog(activity));
		WeShopPayActivity.progressDialog(activity).setProgressStyle(1);
		WeShopPayActivity.progressDialog(activity).setTitle(
				activity.getResources().getString(R.string.android_tips));
		WeShopPayActivity.progressDialog(activity).setMessage(
				activity.getResources()
						.getString(R.string.my_shares_tips_progress));
		WeShopPayActivity.progressDialog(activity).setIndeterminate(false);
		WeShopPayActivity.progressDialog(activity).setCancelable(false);
		WeShopPayActivity.progressDialog(activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.progressDialog(activity).setProgress(0);
		WeShopPayActivity.progressDialog(activity).incrementProgressBy(1);
		WeShopPayActivity.progressDialog(activity).show();
		new ApkDownloadThread(this).start();
		dialog.dismiss();
	}
}
