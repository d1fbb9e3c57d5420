/*
 * Applies a given set of RelativeLayout parameters to the shop home view's search field, so that
 * this layout change can be queued and run as a task instead of being applied at once.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class ShopViewLayoutUpdater implements Runnable {
    private WeShopShopHomeView shopView;
    private RelativeLayout.LayoutParams params;

    public ShopViewLayoutUpdater(WeShopShopHomeView shopView,
                                 RelativeLayout.LayoutParams params) {
        this.shopView = shopView;
        this.params = params;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getSearchEdit(this.shopView).setLayoutParams(params);
    }
}
