/*
 * Shows a dialog with the username stored at login. Confirming hands control to
 * OpenAccountClickListener, which gets this listener and so the adapter's activity; cancelling
 * goes to DismissDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2955519.R;

/**
 * 选项“账户管理”：显示当前账号，确定后打开账户管理
 */
final class OptionClickListenerFive implements View.OnClickListener {
	final OptionListAdapter adapter;

	OptionClickListenerFive(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity)
				.setIcon(2130837672)
				.setTitle(R.string.info_titlebar)
				.setMessage(adapter.activity.getString(R.string.reg_username) + "："
						+ adapter.activity.getSharedPreferences("login", 0).getString("username", ""))
				.setPositiveButton(R.string.confirm, new OpenAccountClickListener(this))
				.setNegativeButton(R.string.cancel, new DismissDialogListener(adapter.activity))
				.show();
	}
}
