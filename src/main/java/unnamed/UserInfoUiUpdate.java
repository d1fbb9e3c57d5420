package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

/**
 * Runs on the view's handler thread with the freshly fetched result.
 */
final class UserInfoUiUpdate implements Runnable
{
    private UserInfoRefreshTask refreshTask;
    private UserInfoResult result;

    UserInfoUiUpdate(UserInfoRefreshTask task, UserInfoResult result)
    {
        this.refreshTask = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        // The new result replaces the stored one, and the avatar and info block are drawn from it.
        WeShopUserInfoView.setUserResult(this.refreshTask.resultHandler.userInfoView, this.result);
        WeShopUserInfoView.setAvatarUrl(this.refreshTask.resultHandler.userInfoView, this.result.avatarUrl);
        // The info block is shown (VISIBLE) only when the result and its response both exist.
        // Otherwise it is hidden (GONE).
        if ((WeShopUserInfoView.getUserResult(this.refreshTask.resultHandler.userInfoView) != null) && (WeShopUserInfoView.getUserResult(this.refreshTask.resultHandler.userInfoView).response != null))
        {
            WeShopUserInfoView.getInfoContainer(this.refreshTask.resultHandler.userInfoView).setVisibility(View.VISIBLE);
            this.refreshTask.resultHandler.userInfoView.bindUserInfo(WeShopUserInfoView.getUserResult(this.refreshTask.resultHandler.userInfoView).response, WeShopUserInfoView.getUserResult(this.refreshTask.resultHandler.userInfoView).response.message);
        } else
        {
            WeShopUserInfoView.getInfoContainer(this.refreshTask.resultHandler.userInfoView).setVisibility(View.GONE);
        }
    }
}
