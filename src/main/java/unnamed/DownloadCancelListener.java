/*
 * Negative button of the download prompt. It cancels rather than dismisses, which also fires any
 * cancel listener set on the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * 取消下载
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(DownloadListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
