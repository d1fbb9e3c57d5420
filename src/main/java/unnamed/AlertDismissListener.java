/*
 * Dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.WebChromeClient;

/**
 * 关闭网页的提示框
 */
final class AlertDismissListener implements DialogInterface.OnClickListener {
	AlertDismissListener(WebChromeClient owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
