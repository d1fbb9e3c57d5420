/*
 * Click handler and worker in one object. A click with a non-blank name and a non-empty password
 * starts a thread running this object. The thread sends both values to UserNameEdit and shows the
 * server's message. On success it stores the trimmed name as "username" in the "login" preferences
 * and closes the activity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2955519.ChangeUsernameActivity;
import cn.ralrotra.client2955519.R;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 修改用户名：新用户名和当前密码都填写后，在线程中提交到 UserNameEdit
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
	private ChangeUsernameActivity activity;
	private EditText nameField;
	private EditText passwordField;

	ChangeUsernameClickListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText nameField,
			EditText passwordField) {
		this.activity = activity;
		this.nameField = nameField;
		this.passwordField = passwordField;
	}

	@Override
	public final void onClick(View view) {
		// The name is checked after trimming but the password is not, so "  " passes as a password
		// but not as a name.
		if (!nameField.getText().toString().trim().equals("") && !passwordField.getText().toString().equals("")) {
			new Thread(this).start();
		}
	}

	@Override
	public final void run() {
		try {
			// The trimmed name is both sent and saved, so the stored value matches what the server
			// received.
			String name = nameField.getText().toString().trim();
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension
					+ "?UserName=" + URLEncoder.encode(name) + "&PassWord="
					+ URLEncoder.encode(passwordField.getText().toString()) + AppConfig.getCommonParams(activity);
			ActionResponse status = new ActionResponse(
					new JSONObject(HttpHelper.request(activity, url, 0, false, true)).getJSONObject("StatusInfo"));
			ActionLauncher.showMessage(activity, status.message, status);
			if (status.success) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", 0).edit();
				editor.putString("username", name);
				editor.commit();
				activity.finish();
			}
		} catch (Exception e) {
			// Any failure, in the request or in parsing, ends in the generic network-error
			// message.
			ActionLauncher.showMessage(activity, activity.getString(R.string.Exception_NetworkError), null);
		}
	}
}
