/*
 * Holds one cart row's child views for OrderCartAdapter. Only the fields of that row's layout are
 * set, so a null nameText or specText tells the layouts apart.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

public final class CartItemViewHolder
{
  RelativeLayout actionContainer;
  TextView countText;
  TextView discountText;
  TextView giftText;
  TextView nameText;
  TextView priceText;
  EditText quantityInput;
  /**
   * The watcher now attached to quantityInput, kept so the next bind can remove it.
   */
  CartQuantityTextWatcher quantityWatcher;
  LinearLayout promoLayout;
  RelativeLayout promoContainer;
  TextView promoText;
  TextView specText;
  TextView subtotalText;
  TextView tagText;
  TextView unitText;

  CartItemViewHolder(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }
}
