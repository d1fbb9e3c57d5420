/*
 * Refetches user info off the UI thread and, only on a successful response, posts a
 * UserInfoUiUpdate through the user-info view's handler. A failed response does nothing, and
 * exceptions are only printed.
 */
package unnamed;


import cn.ralrotra.client2955519.view.WeShopUserInfoView;

final class UserInfoRefreshTask implements Runnable
{
    final UserInfoResultHandler resultHandler;

    UserInfoRefreshTask(UserInfoResultHandler handler)
    {
        this.resultHandler = handler;
    }

    @Override
    public final void run()
    {
        try
        {
            UserInfoResult result = Logger.fetchUserInfo(WeShopUserInfoView.getActivity(this.resultHandler.userInfoView));
            if (result.response.success)
                WeShopUserInfoView.getHandler(this.resultHandler.userInfoView).post(new UserInfoUiUpdate(this, result));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
