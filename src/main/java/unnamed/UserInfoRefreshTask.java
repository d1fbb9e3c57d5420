package unnamed;

import android.content.Context;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

/**
 * Fetches user info off the UI thread and posts the result to the view's handler for drawing. A
 * failed response or an exception leaves the screen unchanged.
 */
final class UserInfoRefreshTask implements Runnable
{
    final UserInfoResultHandler resultHandler;

    UserInfoRefreshTask(UserInfoResultHandler paramHandler)
    {
        this.resultHandler = paramHandler;
    }

    @Override
    public final void run()
    {
        try
        {
            UserInfoResult localResult = Logger.fetchUserInfo((Context) WeShopUserInfoView.getActivity(this.resultHandler.userInfoView));
            if (localResult.response.success)
                WeShopUserInfoView.getHandler(this.resultHandler.userInfoView).post(new UserInfoUiUpdate(this, localResult));
        } catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
