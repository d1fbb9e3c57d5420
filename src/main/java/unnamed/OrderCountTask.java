package unnamed;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopUserInfoView;

/**
 * Fetches the order counts off the UI thread.
 */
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
            BaseActivity localContext = WeShopUserInfoView.getActivity(this.userInfoView);
            // The URL is the base address, then "/weshop/order/wsordernumber.", then the API
            // suffix, then "?" and the common parameters.
            String str = new StringBuilder(String.valueOf(AppConfig.getServerUrl(localContext, ""))).append("/weshop/order/wsordernumber.").append(AppConfig.pageExtension).append("?").append(AppConfig.getCommonParams(localContext)).toString();
            OrderCountResult localResult = new OrderCountResult(HttpHelper.request(localContext, str, 0, true, false));
            // On success the badges are updated through the handler; otherwise the server message
            // is shown. An exception is only printed.
            if (localResult.response.success)
                WeShopUserInfoView.getHandler(this.userInfoView).post(new OrderCountUiUpdate(this, localResult));
            else
                WeShopUserInfoView.showError(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), localResult.response.message);
        } catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
