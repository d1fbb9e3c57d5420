/*
 * Performs the login request off the main thread. It sends the username and password URL-encoded
 * in a GET query and parses the reply into a LoginResponse. On success it keeps the login string
 * both in AppConfig and in the login preferences; a failed response or an exception is passed to
 * the activity's Handler.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralrotra.client2955519.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
    final LoginClickListener owner;
    private String username;
    private String password;

    LoginRunnable(LoginClickListener owner,String username,String password) {
        this.owner=owner;
        this.username=username;
        this.password=password;
    }

    @Override
    public final void run() {
        try {
            
            LoginActivity activity=owner.owner.activity;
            String urlString = AppConfig.getServerUrl(activity, "")+"/passport/UserLogin."+AppConfig.pageExtension+"?u="+URLEncoder.encode(username)+"&p="+
                URLEncoder.encode(password)+AppConfig.getCommonParams(activity);
            LoginResponse loginResponse=new LoginResponse(HttpHelper.request(activity, urlString, 0,false,true));
            if(loginResponse.status.success) {
                AppConfig.loginString=loginResponse.loginString;
                SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login",0).edit();
                editor.putString("loginstr", loginResponse.loginString);
                editor.putString("username", this.username);
                // Only the username and login string are kept; the stored password is overwritten
                // with an empty string.
                editor.putString("password", "");
                editor.commit();
                // RESULT_OK tells the activity that started the login that it succeeded.
                owner.owner.activity.setResult(Activity.RESULT_OK);
                owner.owner.activity.finish();
            } else {
                LoginActivity.getHandler(owner.owner.activity).post(new LoginResultHandler(this, loginResponse));    
            }
        } catch (Exception e) {
            LoginActivity.getHandler(owner.owner.activity).post(new LoginErrorHandler(this, e));
        }
    }
}
