package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.MyWebChromeClient;

/**
 * 网页提示框的确定：关闭提示框
 */
final class AlertDismissListener implements DialogInterface.OnClickListener {

	AlertDismissListener(MyWebChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
