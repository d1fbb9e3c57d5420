/*
 * Makes the Back key dismiss the dialog and finish its activity. Because it returns true for every
 * key, the dialog consumes all key events, Back or not.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2955519.component.AlertDialogActivity;

public final class AlertKeyListener implements DialogInterface.OnKeyListener {

    private AlertDialogActivity activity;

    public AlertKeyListener(AlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            activity.finish();
        }
        return true;
    }

}
