/*
 * Toolbar back button: steps back through web history when it can. At the first page it asks
 * before exiting, and the exit itself is left to ExitDialogClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * 工具栏的后退：有网页历史时后退，否则询问是否退出
 */
final class HtmlModeMenuClickListener implements View.OnClickListener {
	final HtmlModeSetupRunnable host;

	HtmlModeMenuClickListener(HtmlModeSetupRunnable host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		if (host.host.activity.webView.canGoBack()) {
			host.host.activity.webView.goBack();
		} else {
			// A null negative listener means that button only dismisses the dialog.
			new AlertDialog.Builder(host.host.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375)
					.setPositiveButton(2131165221, new ExitDialogClickListener(this))
					.setNegativeButton(2131165222, null).show();
		}
	}
}
