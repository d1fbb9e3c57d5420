package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2955519.ChangePasswordActivity;

final class ChangePasswordClickListener implements android.view.View.OnClickListener {
    final ChangePasswordView owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordClickListener(ChangePasswordView n, ChangePasswordActivity a, EditText e, EditText n1) {
        this.owner=n;
        this.oldPasswordField=e;
        this.newPasswordField=n1;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new ChangePasswordRunnable(this)).start();
    }
}
