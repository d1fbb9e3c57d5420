/*
 * Holds one cart entry's selection state: whether it is checked, and which coupon id is chosen,
 * with -1 meaning none.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

public final class CartSelection {
    public int itemId;

    /**
     * Selection status.
     */
    public boolean checked = false;

    /**
     * Selected coupon id.
     */
    public int selectedId = -1;

    public CartSelection(WeShopOrderCartView view) {}
}
