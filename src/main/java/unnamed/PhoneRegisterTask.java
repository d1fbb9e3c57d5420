/*
 * Registers by phone. It builds a GET URL with each field URL-encoded, shows the server's message,
 * and on success stores the new login string and username. It then closes RegActivity with
 * RESULT_OK. Any exception is reported as a network error.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.RegActivity;

import java.net.URLEncoder;

/**
 * 手机号注册：手机号、密码、验证码和推荐人提交到 UserRegPhone，成功后以新账号登录
 */
final class PhoneRegisterTask implements Runnable {
	private RegSubmitListener listener;
	private String tel;
	private String pwd;
	private String code;
	private String referee;

	PhoneRegisterTask(RegSubmitListener listener, String tel, String pwd, String code, String referee) {
		this.listener = listener;
		this.tel = tel;
		this.pwd = pwd;
		this.code = code;
		this.referee = referee;
	}

	@Override
	public final void run() {
		RegActivity activity = listener.view.activity;
		try {
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserRegPhone." + AppConfig.pageExtension
					+ "?Tel=" + URLEncoder.encode(tel) + "&PassWord=" + URLEncoder.encode(pwd)
					+ "&Code=" + URLEncoder.encode(code) + "&Referee=" + URLEncoder.encode(referee)
					+ AppConfig.getCommonParams(activity);
			RegisterResult result = new RegisterResult(HttpHelper.request(activity, url, 0, false, true));
			// The message is shown on both success and failure, before the success check.
			ActionLauncher.showMessage(activity, result.response.message, result.response);
			if (result.response.success) {
				// Updating AppConfig.loginString as well as the preferences lets the running app
				// use the new login at once.
				AppConfig.loginString = result.loginString;
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", 0).edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", result.username);
				// The password is stored as empty, so only the login string is kept for later
				// logins.
				editor.putString("password", "");
				// commit writes synchronously, so the preferences are saved before the activity
				// finishes.
				editor.commit();
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		} catch (Exception e) {
			// Any failure, including a reply that does not parse as JSON, ends up in this single
			// network-error message.
			ActionLauncher.showMessage(activity, activity.getString(R.string.Exception_NetworkError), null);
		}
	}
}
