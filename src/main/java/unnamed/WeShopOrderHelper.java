/*
 * Passes an OrderData to showOrder on the WeShopMyOrderView it was built with.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopMyOrderView;

public class WeShopOrderHelper {
    public final WeShopMyOrderView view;

    public WeShopOrderHelper(WeShopMyOrderView view) {
        this.view=view;
    }

    public void bindOrder(OrderData order) {
        view.showOrder(order);
    }
}
