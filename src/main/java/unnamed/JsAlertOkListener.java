/*
 * OK handler for the web page's alert. It only dismisses the dialog and ignores which button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 关闭网页的提示框
 */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
	JsAlertOkListener(UploadChromeClient owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
