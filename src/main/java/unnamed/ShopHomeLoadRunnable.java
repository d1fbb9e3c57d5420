/*
 * Wraps a call to WeShopShopHomeView.load for the given view, so the call can be passed wherever a
 * Runnable is expected.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class ShopHomeLoadRunnable implements Runnable
{
    private WeShopShopHomeView shopView;

    public ShopHomeLoadRunnable(WeShopShopHomeView weShopShopHomeView)
    {
        this.shopView = weShopShopHomeView;
    }

    @Override
    public final void run()
    {
        WeShopShopHomeView.load(this.shopView);
    }
}
