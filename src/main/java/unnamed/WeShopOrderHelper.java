package unnamed;

import cn.ralrotra.client2955519.view.WeShopMyOrderView;

public class WeShopOrderHelper {
    public final WeShopMyOrderView view;

    public WeShopOrderHelper(WeShopMyOrderView n) {
        this.view=n;
    }

    public void bindOrder(OrderData order) {
        view.showOrder(order);
    }
}
