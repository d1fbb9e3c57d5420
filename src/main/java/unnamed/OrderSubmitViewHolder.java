/*
 * Caches the single text view of one coupon row for OrderSubmitAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class OrderSubmitViewHolder
{
  TextView text;

  OrderSubmitViewHolder(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
  }
}
