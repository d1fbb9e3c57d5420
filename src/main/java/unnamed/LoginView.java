package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.LoginActivity;
import cn.ralrotra.client2955519.R;

public final class LoginView extends RelativeLayout {
    final LoginActivity activity;

    public LoginView(LoginActivity a, Context c) {
        super(c);
        this.activity=a;
        inflate(c, R.layout.lpad_login, this);
        EditText usernameField = (EditText)findViewById(R.id.username);
        EditText passwordField = (EditText)findViewById(R.id.password);
        ((TextView)findViewById(R.id.submit)).setOnClickListener(new LoginClickListener(this, a,usernameField,passwordField));
        a.setTitleText(getResources().getString(R.string.checkin_title), null);
    }
}
