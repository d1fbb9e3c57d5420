/*
 * Positive button of the download prompt: it opens the URL with an ACTION_VIEW intent, so the
 * system picks an app to handle it. The dialog's own context starts the activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 确认下载：交给浏览器下载 url
 */
final class ConfirmDownloadListener implements DialogInterface.OnClickListener {
	private String url;

	ConfirmDownloadListener(DownloadListener owner, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		((Dialog) dialog).getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
