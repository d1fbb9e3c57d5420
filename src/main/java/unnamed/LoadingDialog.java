/*
 * Builds a progress dialog with the loading string; the private constructor makes create the only
 * way to get one, already carrying its message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client2955519.R;

/**
 * 加载中的进度框
 */
public final class LoadingDialog extends ProgressDialog {

	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		return dialog;
	}
}
