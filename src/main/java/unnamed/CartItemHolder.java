/*
 * Holds references to the eleven views of one cart list row and has no behavior of its own; the
 * constructor ignores its argument, so every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopCartView;

// 购物车列表项视图容器
public final class CartItemHolder {
    LinearLayout rowLayout;
    TextView countText;
    ImageView icon;
    LinearLayout detailLayout;
    TextView titleText;
    TextView subtitleText;
    TextView extraText;
    TextView priceText;
    TextView oldPriceText;
    ImageView arrowImage;
    TextView statusText;

    CartItemHolder(WeShopCartView view) {}
}
