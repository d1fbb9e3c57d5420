/*
 * Dialog button handler that opens RegActivity with the isExtends extra set to true and then
 * finishes the current activity. The activity is reached through owner.owner.activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2955519.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener
{
    private LogoutDialogClickListener owner;

    RegisterClickListener(LogoutDialogClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 打开注册页面
        Intent intent = new Intent();
        intent.setClass(owner.owner.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        owner.owner.activity.startActivity(intent);
        owner.owner.activity.finish();
    }
}
