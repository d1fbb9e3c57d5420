/*
 * On tap, reads and trims the four registration fields and starts PhoneRegisterTask on a new
 * thread when phone and password are both non-empty. Captcha and referee may be empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2955519.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	private EditText captchaEditor;
	private EditText passwordEditor;
	private EditText phoneNumberEditor;
	private EditText refereeEditor;
	final RegFormView view;

	RegSubmitListener(RegFormView view,RegActivity regActivity,
			EditText phoneNumberEditor, EditText passwordEditor,
			EditText captchaEditor, EditText refereeEditor) {
		this.view = view;
		this.phoneNumberEditor = phoneNumberEditor;
		this.passwordEditor = passwordEditor;
		this.captchaEditor = captchaEditor;
		this.refereeEditor = refereeEditor;
	}

	@Override
	public final void onClick(View v) {
		String tel = this.phoneNumberEditor.getText().toString().trim();
		String pwd = this.passwordEditor.getText().toString().trim();
		String identifyCode = this.captchaEditor.getText().toString().trim();
		String referee = this.refereeEditor.getText().toString().trim();
		// E.g. a phone made only of spaces trims to "" and nothing is started, with no message
		// shown.
		if (tel != null && pwd != null && !tel.equals("") && !pwd.equals("")) {
			new Thread(new PhoneRegisterTask(this, tel, pwd,identifyCode, referee)).start();
		}
	}
}
