/*
 * Sends the change-password request off the main thread and reports back through the activity's
 * Handler. It reads both fields, builds a GET URL with the values URL-encoded, and wraps the HTTP
 * reply in a ChangePasswordResponse.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2955519.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
    final ChangePasswordClickListener owner;

    ChangePasswordRunnable(ChangePasswordClickListener owner) {
        this.owner=owner;
    }

    @Override
    public final void run() {
        try {
            String oldPassword=owner.oldPasswordField.getText().toString();
            String newPassword=owner.newPasswordField.getText().toString();
            ChangePasswordActivity activity=owner.owner.activity;
            // The one-argument URLEncoder.encode uses the platform default charset; encoding keeps
            // an & or = typed in a password inside its own query parameter.
            String urlString = AppConfig.getServerUrl(activity, "")+"/passport/UserPswEdit."+AppConfig.pageExtension+"?OldPassWord="+
                URLEncoder.encode(oldPassword)+"&NewPassWord="+URLEncoder.encode(newPassword)+AppConfig.getCommonParams(activity);

            ChangePasswordResponse changePasswordResponse = new ChangePasswordResponse(HttpHelper.request(activity, urlString, 0,false,true));
            String returnMessage=changePasswordResponse.status.message;
            // The server's message is posted to the UI thread whether or not the change succeeded.
            ChangePasswordActivity.getHandler(owner.owner.activity).post(new ChangePasswordResultHandler(this, returnMessage));
            if (changePasswordResponse.status.success) {
                // On success the saved password in the login preferences is blanked and the screen
                // is closed.
                SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login",0).edit();
                editor.putString("password", "");
                editor.commit();
                owner.owner.activity.finish();
            }
        } catch (Exception e) {
            ChangePasswordActivity.getHandler(owner.owner.activity).post(new ChangePasswordErrorHandler(this, e));
        }
    }
}
