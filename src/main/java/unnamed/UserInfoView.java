/*
 * Inflates the user info layout into itself and reads the login string and user name from the
 * login preferences. It shows either the not-logged-in hint or the user name label, and gives the
 * logout button a LogoutDialogClickListener holding the login string.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.UserInfoActivity;

/**
 * 用户信息界面：当前账号和注销按钮
 */
public final class UserInfoView extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoView(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.userinfo, this);
		// An empty login string counts as logged out, whatever user name is stored.
		String loginInfo = activity.getSharedPreferences("login", 0).getString("loginstr", "");
		String username = activity.getSharedPreferences("login", 0).getString("username", "");
		((TextView) findViewById(R.id.userinfo_name)).setText(loginInfo.equals("")
				? activity.getString(R.string.not_logged_in_hint)
				: activity.getString(R.string.reg_username) + "：" + username);
		findViewById(R.id.userinfo_logout).setOnClickListener(new LogoutDialogClickListener(this, activity, loginInfo));
	}
}
