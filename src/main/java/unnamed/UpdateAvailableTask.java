/*
 * Posted with the update message and download address to show a dialog. The object is its own
 * positive-button listener, opening the address with ACTION_VIEW, while the negative button uses
 * DismissDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2955519.OptionListActivity;

/**
 * 有新版本：显示版本信息，选择下载时用浏览器打开下载地址
 */
final class UpdateAvailableTask implements Runnable, DialogInterface.OnClickListener {
	private OptionListActivity activity;
	private String message;
	private String url;

	UpdateAvailableTask(UpdateCheckTask task, String message, String url) {
		// The activity is read from the task's listener chain once, at construction.
		this.activity = task.listener.adapter.activity;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(activity)
				.setIcon(2130837672)
				.setTitle(2131165248)
				.setMessage(message)
				.setPositiveButton(2131165269, this)
				.setNegativeButton(2131165270, new DismissDialogListener(activity))
				.show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
