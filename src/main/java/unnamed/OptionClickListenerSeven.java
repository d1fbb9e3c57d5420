/*
 * Asks the user to confirm logging out. The confirm button runs LogoutClickListener, which is
 * given this listener and so reaches the adapter's activity; cancel only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2955519.R;

/**
 * 选项“退出登录”：确认后向服务器注销
 */
final class OptionClickListenerSeven implements View.OnClickListener {
	final OptionListAdapter adapter;

	OptionClickListenerSeven(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity)
				.setIcon(2130837672)
				.setTitle(R.string.option_logout)
				.setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.confirm, new LogoutClickListener(this))
				.setNegativeButton(R.string.cancel, new DismissDialogListener(adapter.activity))
				.show();
	}
}
