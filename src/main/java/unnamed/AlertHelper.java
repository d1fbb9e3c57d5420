/*
 * Wraps ProgressDialog.show with an indeterminate spinner, leaving the title, message and whether
 * Back cancels it to the caller.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 提示框
 */
public final class AlertHelper {

	/**
	 * 显示并返回带文字的进度框
	 */
	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}
}
