/*
 * Runnable whose only work is calling the shop home view's refresh, so that a refresh can be
 * scheduled or posted as a task.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class ShopViewRefreshRunnable implements Runnable {
    private WeShopShopHomeView shopView;

    public ShopViewRefreshRunnable(WeShopShopHomeView shopView) {
        this.shopView = shopView;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.refresh(this.shopView);
    }
}
