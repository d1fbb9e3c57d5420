/*
 * Login screen: the base setup runs, then the content is replaced by a LoginView built on this
 * activity.
 */
package cn.ralrotra.client2955519;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/**
 * 用户名和密码登录
 */
public class LoginActivity extends BaseActivity {

	/**
	 * Created as the activity is constructed on the main thread, so its posts run on the main
	 * thread; the static getter exposes it to other classes.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new LoginView(this, this));
	}
}
