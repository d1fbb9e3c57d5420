/*
 * Dismisses the dialog whose button was clicked; the activity passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.BaseActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener(BaseActivity a) {}
	@Override
	public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}
