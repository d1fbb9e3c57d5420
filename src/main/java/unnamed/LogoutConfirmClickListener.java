/*
 * Positive-button handler of the logout confirmation dialog. It empties AppConfig.loginString and
 * blanks loginstr, username and password in the "login" preferences. It then resets TSID and
 * haveSend in the second preferences file and finishes the activity with result 1. The activity is
 * reached through owner.owner.activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmClickListener implements DialogInterface.OnClickListener
{
    private LogoutDialogClickListener owner;

    LogoutConfirmClickListener(LogoutDialogClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        AppConfig.loginString = "";
        // 清除登录信息
        SharedPreferences spf = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes the cleared values synchronously, so they are stored before the activity
        // finishes.
        editor.commit();
        // The result has to be set before finish for the calling activity to receive it.
        owner.owner.activity.setResult(1);
        SharedPreferences sharedPreferences = owner.owner.activity.getBaseContext().getSharedPreferences(
                "cn.ralrotra.client2955519_preferences", Context.MODE_PRIVATE);
        PrefsHelper prefsHelper = new PrefsHelper(sharedPreferences);
        prefsHelper.put("TSID", "");
        prefsHelper.put("haveSend", false);

        owner.owner.activity.finish();
    }
}
