/*
 * Shown when loading content fails. run builds and shows the error dialog, so it needs the UI
 * thread. The same object handles both buttons and uses which to tell them apart.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ContentShowView;

/**
 * 取内容出错：提示，可重试或关闭
 */
final class ContentLoadErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private ContentShowView view;
	private Exception error;

	ContentLoadErrorRunnable(ContentLoadTask task, Exception error) {
		this.view = task.contentView;
		this.error = error;
	}

	public final void run() {
		new AlertDialog.Builder(view.context).setIcon(R.drawable.confirm).setTitle(R.string.lbl_prompt)
				.setMessage(view.context.getString(R.string.Exception_NetworkError))
				.setPositiveButton(R.string.lbl_btn_retry, this).setNegativeButton(R.string.lbl_close, this).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Retry shows the progress dialog again and reruns view.loadContent on a new thread. Any
		// other button finishes the activity.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			view.progressDialog.show();
			new Thread(view.loadContent).start();
		} else {
			view.context.finish();
		}
	}
}
