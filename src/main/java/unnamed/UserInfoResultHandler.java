/*
 * Handles request 60234 on the user-info screen. Result 10099 with "isFromUserInfo" set finishes
 * the screen. Then, by the action type last recorded by the click listeners, 232 refreshes the
 * items and 200009 refetches user info on a new thread. These checks are independent, so a refresh
 * can follow finish.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class UserInfoResultHandler implements ActivityResultListener
{
    final WeShopUserInfoView userInfoView;

    public UserInfoResultHandler(WeShopUserInfoView weShopUserInfoView)
    {
        this.userInfoView = weShopUserInfoView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 60234)
        {
            if ((resultCode == 10099) && (data != null) && (data.getBooleanExtra("isFromUserInfo", false)))
                WeShopUserInfoView.getActivity(this.userInfoView).finish();
            if (WeShopUserInfoView.getActionType(this.userInfoView) == 232)
                WeShopUserInfoView.refreshItems(this.userInfoView);
            if (WeShopUserInfoView.getActionType(this.userInfoView) == 200009)
                new Thread(new UserInfoRefreshTask(this)).start();
        }
    }
}
