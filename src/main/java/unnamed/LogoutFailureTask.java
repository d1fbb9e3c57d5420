/*
 * Posted by LogoutTask when logout is refused or throws; it shows the logout-failed message as a
 * short toast and closes the progress dialog that was opened when logout began.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.OptionListActivity;
import cn.ralrotra.client2955519.R;

final class LogoutFailureTask implements Runnable {
    private LogoutTask task;

    LogoutFailureTask(LogoutTask logoutTask) {
        task = logoutTask;
    }

    @Override
    public final void run() {
        Toast.makeText(this.task.clickListener.listener.adapter.activity,
                this.task.clickListener.listener.adapter.activity.getString(R.string.user_logout_failed),
                Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(this.task.clickListener.listener.adapter.activity).dismiss();
    }
}
