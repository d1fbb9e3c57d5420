/*
 * Posted as a Runnable, it shows an alert with the error description. The object is also the retry
 * button's listener, so retry reloads the embedded web view. Cancel has a null listener and only
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2955519.R;

/**
 * 内嵌网页打开失败：显示原因，可重新加载
 */
final class ReceivedErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private InnerWebViewClient client;
	private String description;

	ReceivedErrorRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public final void run() {
		new AlertDialog.Builder(client.webView.context).setIcon(R.drawable.confirm).setTitle(R.string.lbl_prompt)
				.setMessage(description).setPositiveButton(R.string.lbl_btn_retry, this)
				.setNegativeButton(R.string.lbl_btn_cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		client.webView.webView.reload();
	}
}
