/*
 * Handles a button press in the dialog shown by AlertDialogActivity. When the activity carries a
 * UI control code, that code picks the outcome. Codes 1, 6 and 2 set the same number as the
 * activity result and close it, 7 and 8 bring the main screen to the top, and any other code just
 * closes it. With no control code, the attached action item, if there is one, is handed to
 * ActionLauncher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2955519.component.AlertDialogActivity;
import cn.ralrotra.client2955519.main;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {

    private AlertDialogActivity activity;

    public AlertDialogClickListener(AlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (AlertDialogActivity.hasUiControl(activity)) {
            switch (AlertDialogActivity.getUiControl(activity)) {
                case 1:
                    activity.setResult(1);
                    activity.finish();
                    break;
                case 6:
                    activity.setResult(6);
                    activity.finish();
                    break;
                case 7:
                    Intent intent = new Intent(activity, main.class);
                    // CLEAR_TOP with SINGLE_TOP drops the activities above an existing main screen
                    // and delivers this intent to it instead of creating a new one. The dialog
                    // activity itself is not finished in cases 7 and 8.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    break;
                case 8:
                    intent = new Intent(activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("RELOAD", true);
                    activity.startActivity(intent);
                    break;
                case 2:
                    activity.setResult(2);
                    activity.finish();
                    break;
                default:
                    activity.finish();
            }
        }
        else if (AlertDialogActivity.getActionItem(activity) != null) {
            // continue the pipeline
            ActionLauncher.launch(activity, AlertDialogActivity.getActionItem(activity), null);
        }
    }

}
