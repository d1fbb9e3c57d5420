package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.ChangePasswordActivity;
import cn.ralrotra.client2955519.R;

public final class ChangePasswordView extends RelativeLayout {
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity a, Context c) {
        super(c);
        this.activity=a;
        inflate(c, R.layout.lpad_changepassword,this);
        EditText oldPasswordField = (EditText)findViewById(R.id.oldPassword);
        EditText newPasswordField = (EditText)findViewById(R.id.newPassword);
        ((TextView)findViewById(R.id.changePasswordSubmit)).setOnClickListener(new ChangePasswordClickListener(this,a,oldPasswordField,newPasswordField));
        a.setTitleText(getResources().getString(R.string.changepassword), null);
    }
}
