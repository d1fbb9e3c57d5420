/*
 * Builds the change-password screen: it inflates lpad_changepassword into itself, finds the old
 * and new password fields, hands them to a ChangePasswordClickListener on the submit view, and
 * sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.ChangePasswordActivity;
import cn.ralrotra.client2955519.R;

public final class ChangePasswordView extends RelativeLayout {
    /**
     * Package-visible because ChangePasswordRunnable reaches the activity as owner.owner.activity.
     */
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity=activity;
        inflate(context, R.layout.lpad_changepassword,this);
        EditText oldPasswordField = (EditText)findViewById(R.id.oldPassword);
        EditText newPasswordField = (EditText)findViewById(R.id.newPassword);
        ((TextView)findViewById(R.id.changePasswordSubmit)).setOnClickListener(new ChangePasswordClickListener(this,activity,oldPasswordField,newPasswordField));
        activity.setTitleText(getResources().getString(R.string.changepassword), null);
    }
}
