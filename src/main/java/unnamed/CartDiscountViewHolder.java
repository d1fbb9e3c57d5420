/*
 * Caches the text view of one coupon row for CartDiscountAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

public final class CartDiscountViewHolder
{
  TextView text;

  CartDiscountViewHolder(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }
}
