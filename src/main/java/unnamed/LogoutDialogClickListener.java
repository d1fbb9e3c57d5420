/*
 * Click handler for the logout button. It picks one of two dialogs from the login string captured
 * when the listener was built. A non-empty string asks to confirm logout, handled by
 * LogoutConfirmClickListener. An empty string offers login (OpenLoginClickListener), registration
 * (RegisterClickListener) or cancel. Those listeners reach the activity through this object's
 * owner field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.UserInfoActivity;

/**
 * 给注销弹出对话框按钮添加响应事件
 */
final class LogoutDialogClickListener implements View.OnClickListener
{
    final UserInfoView owner;

    private String loginInfo;

    LogoutDialogClickListener(UserInfoView owner, UserInfoActivity activity, String loginInfo)
    {
        this.owner = owner;
        this.loginInfo = loginInfo;
    }

    @Override
    public final void onClick(View v)
    {
        // loginInfo must be non-null. It is captured once, so a login that happens later does not
        // change which dialog this listener shows.
        if (!loginInfo.equals(""))
        {
            new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon_del).setTitle(R.string.confirm_memo)
                    .setMessage(R.string.clean_data).setPositiveButton(R.string.confirm, new LogoutConfirmClickListener(this))
                    .setNegativeButton(R.string.cancel, new DismissDialogListener(owner.activity)).show();
        }
        else
        {
            // 注销时未登录，询问登录
            new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon_del).setTitle(R.string.confirm_memo)
                    .setMessage(owner.activity.getString(R.string.not_logged_in_hint))
                    .setPositiveButton(R.string.confirm_login, new OpenLoginClickListener(this))
                    .setNeutralButton(R.string.login_to_regester, new RegisterClickListener(this))
                    .setNegativeButton(R.string.cancel_login, new DismissDialogListener(owner.activity)).show();
        }
    }
}
