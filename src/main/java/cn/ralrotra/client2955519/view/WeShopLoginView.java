/*
 * Builds the phone login form. The constructor inflates the layout, keeps the phone field, code
 * field and send-code button, and gives four controls their own listeners, each built with this
 * view. The listeners reach the view's state only through the static getters. The Handler belongs
 * to the constructing thread, so work posted through it, such as the connection-failure dialog,
 * runs on the UI thread when the view is built there.
 */
package cn.ralrotra.client2955519.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.PhoneLoginClickListener;
import unnamed.NoOpDialogClickListener;
import unnamed.OpenHomeUrlClickListener;
import unnamed.OpenOrdersUrlClickListener;
import unnamed.SendCodeClickListener;

/**
 * 手机登录（类型 200001，ImageUtils.checkLogin 打开）：取验证码，以手机号和验证码登录
 */
public class WeShopLoginView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * Bound to the looper of the thread running the constructor, not explicitly to the main
	 * looper.
	 */
	private Handler handler = new Handler();
	private EditText phoneInput;
	private EditText codeInput;
	private Button sendCodeButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_login, this);
		phoneInput = (EditText) findViewById(R.id.login_phone);
		codeInput = (EditText) findViewById(R.id.login_code);
		sendCodeButton = (Button) findViewById(R.id.login_send_code);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.login_submit).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.login_home_link).setOnClickListener(new OpenHomeUrlClickListener(this));
		findViewById(R.id.login_orders_link).setOnClickListener(new OpenOrdersUrlClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopLoginView v) {
		return v.handler;
	}

	public static EditText getPhoneInput(WeShopLoginView v) {
		return v.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView v) {
		return v.codeInput;
	}

	public static Button getSendCodeButton(WeShopLoginView v) {
		return v.sendCodeButton;
	}

	public static InputMethodManager getInputManager(WeShopLoginView v) {
		// Looked up from the activity on every call rather than cached.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * The dialog is built on the given activity and must be shown from the UI thread; v is only
	 * handed to the OK button's listener.
	 */
	public static void showMessage(WeShopLoginView v, Activity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(android.R.string.ok, new NoOpDialogClickListener(v)).show();
	}

	/** 请求出错：可在任何线程调用，在界面线程提示网络连接失败 */
	public static void showConnectFailed(final WeShopLoginView v) {
		v.handler.post(new Runnable() {
			public void run() {
				// The string is read inside run, so the resource lookup also happens on the
				// handler's thread.
				showMessage(v, v.activity, v.activity.getString(R.string.tips_connect_failed));
			}
		});
	}
}
