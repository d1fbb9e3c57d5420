/*
 * Shows the result of an action. When the response carries actions, the first one is sent to
 * AlertDialogActivity with the return code, the status and its UI control code, started for a
 * result under request code 60234. Otherwise the given message appears as a short toast on the
 * application context.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.component.AlertDialogActivity;

import java.io.Serializable;

final class ShowResultRunnable implements Runnable {

    private ActionResponse response;
    private Activity activity;
    private String message;

    ShowResultRunnable(ActionResponse response, Activity activity, String message) {
        this.response = response;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        if (response != null && response.actions != null && response.actions.size() > 0) {
            Intent intent = new Intent(activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", response.returnCode);
            intent.putExtra("Status", response.status);
            intent.putExtra("UIControl", ((ActionItem) response.actions.get(0)).uiControl);
            // The first action must be an ActionItem that is also Serializable, or these casts
            // throw.
            intent.putExtra("ActionItem", (Serializable) response.actions.get(0));
            activity.startActivityForResult(intent, 60234);
        }
        else {
            Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_SHORT).show();
        }
    }

}
