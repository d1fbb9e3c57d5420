/*
 * Closes the alarm activity when the dialog button is clicked, whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.AlarmAlert;

public final class FinishAlarmListener implements DialogInterface.OnClickListener {

	public FinishAlarmListener(AlarmAlert parent) {
		alert = parent;
	}

	private AlarmAlert alert;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		alert.finish();
	}
}
