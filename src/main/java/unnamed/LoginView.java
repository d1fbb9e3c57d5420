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
        EditText editText = (EditText)findViewById(R.id.username);
        EditText editText1 = (EditText)findViewById(R.id.password);
        ((TextView)findViewById(R.id.submit)).setOnClickListener(new LoginClickListener(this, a,editText,editText1));
        a.setTitleText(getResources().getString(R.string.checkin_title), null);
    }
}
