/*
 * Fetches order counts for the user-info view off the UI thread. The URL is the server base plus
 * "/weshop/order/wsordernumber.", the configured page extension, "?" and the common parameters.
 * The reply is parsed into an OrderCountResult. Success posts an OrderCountUiUpdate through the
 * view's handler; failure shows the response message. Exceptions are only printed.
 */
package unnamed;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class OrderCountTask implements Runnable
{
    final WeShopUserInfoView userInfoView;

    public OrderCountTask(WeShopUserInfoView weShopUserInfoView)
    {
        this.userInfoView = weShopUserInfoView;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity context = WeShopUserInfoView.getActivity(this.userInfoView);
            String url = new StringBuilder(String.valueOf(AppConfig.getServerUrl(context, ""))).append("/weshop/order/wsordernumber.").append(AppConfig.pageExtension).append("?").append(AppConfig.getCommonParams(context)).toString();
            OrderCountResult result = new OrderCountResult(HttpHelper.request(context, url, 0, true, false));
            if (result.response.success)
                WeShopUserInfoView.getHandler(this.userInfoView).post(new OrderCountUiUpdate(this, result));
            else
                WeShopUserInfoView.showError(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), result.response.message);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
