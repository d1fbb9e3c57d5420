/*
 * Posted by LogoutTask after the server confirms logout. It clears the app-wide logged-in flag,
 * returns result code 10099 to the caller with the activity's isFromUserInfo value as an extra,
 * shows a success toast and finishes the options screen.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.OptionListActivity;
import cn.ralrotra.client2955519.R;

final class LogoutSuccessTask implements Runnable {
    private LogoutTask task;

    LogoutSuccessTask(LogoutTask logoutTask) {
        task = logoutTask;
    }

    @Override
    public final void run() {
        MyApplication.isLoggedIn = false;
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo",
                this.task.clickListener.listener.adapter.activity.isFromUserInfo);
        // The result is set before finish so that the caller receives it.
        this.task.clickListener.listener.adapter.activity.setResult(10099, intent);
        Toast.makeText(this.task.clickListener.listener.adapter.activity,
                this.task.clickListener.listener.adapter.activity.getString(R.string.user_logout_success),
                Toast.LENGTH_SHORT).show();
        this.task.clickListener.listener.adapter.activity.finish();
        OptionListActivity.getProgressDialog(this.task.clickListener.listener.adapter.activity).dismiss();
    }
}
