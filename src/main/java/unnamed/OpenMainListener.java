/*
 * When the alarm dialog's button is clicked, opens the main activity with the push message's
 * identifiers and content copied into extras, then closes the alarm activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2955519.AlarmAlert;
import cn.ralrotra.client2955519.main;

public final class OpenMainListener implements DialogInterface.OnClickListener {

	public OpenMainListener(AlarmAlert parent, PushMessage alarmData) {
		alert    = parent;
		this.alarmData = alarmData;
	}

	private AlarmAlert   alert;
	private PushMessage alarmData;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent(alert, main.class);
		// FLAG_ACTIVITY_NEW_TASK is set on the intent; the alert finishes only after startActivity
		// has handed off to main.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle b = new Bundle();
		b.putInt("SCID", alarmData.scId);
		b.putInt("SoftID", alarmData.softId);
		b.putLong("NewLastID", alarmData.newLastId);
		b.putString("NewContent", alarmData.newContent);
		b.putInt("ZhuiType", alarmData.zhuiType);
		b.putInt("ZhuiID", alarmData.zhuiId);
		i.putExtras(b);
		alert.startActivity(i);
		alert.finish();
	}
}
