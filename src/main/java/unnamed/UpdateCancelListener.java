/*
 * Cancel handler for the update dialog that stores the owner's notify date under
 * NotifyLastCheckDate in the main settings store.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.main;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	private UpdateDialogRunnable owner;

	UpdateCancelListener(UpdateDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface di, int which) {
		// 只记下检查日期，当天不再提示
		main.getSettingsStore(owner.activity).put("NotifyLastCheckDate", owner.notifyDate);
	}
}
