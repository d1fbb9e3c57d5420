/*
 * Inflates the registration form into this layout and finds its phone, password, captcha and
 * referee fields. It wires the submit button to a listener holding those fields and sets the
 * activity title to the phone registration string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;

	public RegFormView(RegActivity regActivity, Context context) {
		super(context);
		this.activity = regActivity;
		inflate(context,R.layout.reg_form, this);
		EditText phoneNumberEditor = (EditText) findViewById(R.id.phoneNumberEditor);
		EditText passwordEditor = (EditText) findViewById(R.id.passwordEditor);
		EditText captchaEditor = (EditText) findViewById(R.id.captchaEditor);
		EditText refereeEditor = (EditText) findViewById(R.id.refereeEditor);
		((TextView) findViewById(R.id.loginButton))
				.setOnClickListener(new RegSubmitListener(this,regActivity,phoneNumberEditor, passwordEditor, captchaEditor,refereeEditor));
		regActivity.setTitleText(getResources().getString(
				R.string.phone_registration), null);
	}
}
