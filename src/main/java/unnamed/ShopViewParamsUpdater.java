/*
 * Runnable that sets the supplied RelativeLayout parameters on the shop home view's search field
 * whenever it is run, so the resize can be handed off as a task.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class ShopViewParamsUpdater implements Runnable {
    private WeShopShopHomeView shopView;
    private RelativeLayout.LayoutParams params;

    public ShopViewParamsUpdater(WeShopShopHomeView shopView,
                                 RelativeLayout.LayoutParams params) {
        this.shopView = shopView;
        this.params = params;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getSearchEdit(this.shopView).setLayoutParams(params);
    }
}
