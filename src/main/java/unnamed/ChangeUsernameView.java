/*
 * Builds the change-username screen: it inflates lpad_changeusername into itself, looks up the
 * name and password fields, passes both to a ChangeUsernameClickListener on the submit view, and
 * sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.ChangeUsernameActivity;
import cn.ralrotra.client2955519.R;

public final class ChangeUsernameView extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
        super(context);
        this.activity=activity;
        // Inflation must come first; before it, the findViewById calls below would find nothing
        // and return null.
        inflate(context, R.layout.lpad_changeusername,this);
        EditText nameField = (EditText)findViewById(R.id.changeUsernameName);
        EditText passwordField = (EditText)findViewById(R.id.changeUsernamePassword);
        ((TextView)findViewById(R.id.changeUsernameSubmit)).setOnClickListener(new ChangeUsernameClickListener(this, activity,nameField,passwordField));
        activity.setTitleText(getResources().getString(R.string.changeusername), null);
    }
}
