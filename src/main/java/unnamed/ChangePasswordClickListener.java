/*
 * Submit handler for the change-password form that keeps its owning view and both password fields.
 * Each tap starts a new ChangePasswordRunnable on its own thread, so the request stays off the UI
 * thread and repeated taps send repeated requests.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2955519.ChangePasswordActivity;

final class ChangePasswordClickListener implements android.view.View.OnClickListener {
    final ChangePasswordView owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordClickListener(ChangePasswordView owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
        this.owner=owner;
        this.oldPasswordField=oldPasswordField;
        this.newPasswordField=newPasswordField;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new ChangePasswordRunnable(this)).start();
    }
}
