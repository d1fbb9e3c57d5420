package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.LoginActivity;
import cn.ralrotra.client2955519.R;

/**
 * Login form inflated from lpad_login. The submit view gets a listener holding both input fields,
 * and the title is set here.
 */
public final class LoginView extends RelativeLayout {
    final LoginActivity activity;

    public LoginView(LoginActivity activity, Context context) {
        super(context);
        this.activity=activity;
        inflate(context, R.layout.lpad_login, this);
        EditText usernameField = (EditText)findViewById(R.id.username);
        EditText passwordField = (EditText)findViewById(R.id.password);
        ((TextView)findViewById(R.id.submit)).setOnClickListener(new LoginClickListener(this, activity,usernameField,passwordField));
        activity.setTitleText(getResources().getString(R.string.checkin_title), null);
    }
}
