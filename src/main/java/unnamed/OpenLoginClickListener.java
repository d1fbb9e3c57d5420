/*
 * Dialog button handler that starts LoginActivity with the isExtends extra set to true and then
 * finishes the current activity. The activity is reached through owner.owner.activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2955519.LoginActivity;

final class OpenLoginClickListener implements DialogInterface.OnClickListener
{
    private LogoutDialogClickListener owner;

    OpenLoginClickListener(LogoutDialogClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent();
        intent.setClass(owner.owner.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        owner.owner.activity.startActivity(intent);
        owner.owner.activity.finish();
    }
}
