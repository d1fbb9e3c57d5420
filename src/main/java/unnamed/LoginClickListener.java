/*
 * Submit handler for the login form: it trims both fields and, only when neither is empty, starts
 * a LoginRunnable on a new thread; otherwise the tap does nothing and shows no message.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2955519.LoginActivity;

final class LoginClickListener implements android.view.View.OnClickListener {
    final LoginView owner;
    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener(LoginView owner, LoginActivity activity, EditText usernameField, EditText passwordField) {
        this.owner=owner;
        this.usernameField=usernameField;
        this.passwordField=passwordField;
    }

    @Override
    public final void onClick(View view) {
        String username=usernameField.getText().toString().trim();
        // Trimming means a field holding only spaces counts as empty, and spaces at either end of
        // the password are dropped before sending.
        String password=passwordField.getText().toString().trim();

        if (username != null && password != null && !username.equals("") && !password.equals("")) 
            {
            new Thread(new LoginRunnable(this, username,password)).start();
        } 
    }
}
