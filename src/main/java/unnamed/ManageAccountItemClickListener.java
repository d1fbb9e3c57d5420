/*
 * Opens one account screen for each tapped row of the ManageAccountView list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2955519.ChangePasswordActivity;
import cn.ralrotra.client2955519.ChangeUsernameActivity;
import cn.ralrotra.client2955519.LoginActivity;
import cn.ralrotra.client2955519.ManageAccountActivity;
import cn.ralrotra.client2955519.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountView owner;

    ManageAccountItemClickListener(ManageAccountView owner, ManageAccountActivity activity) {  this.owner=owner; }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Positions follow the item order built in ManageAccountView: 0 change username, 1 edit
        // password, 2 login, 3 user info. Case 3 falls into default, which only breaks, so it
        // still opens UserInfoActivity.
        switch(position) {
        case 0:
            intent.setClass(owner.activity, ChangeUsernameActivity.class);
            break;
        case 1:
            intent.setClass(owner.activity, ChangePasswordActivity.class);
            break;
        case 2:
            intent.setClass(owner.activity, LoginActivity.class);
            break;
        case 3:
            intent.setClass(owner.activity, UserInfoActivity.class);
        default:
            break;
        }
        // The same isExtends extra, set to true, goes on every Intent; the opened screen decides
        // what it means.
        intent.putExtra("isExtends", true);
        owner.activity.startActivity(intent);
    }
}
