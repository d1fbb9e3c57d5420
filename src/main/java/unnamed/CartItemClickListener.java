/*
 * Opens the cart view's coupon dialog when a row's promotion area is tapped. It passes the
 * product's group id along with that group's promotion list and coupon list. Both lists are looked
 * up in the cart view's maps at click time, so later changes to the maps are seen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class CartItemClickListener
  implements View.OnClickListener
{
  private OrderCartAdapter adapter;
  private CartProduct item;

  CartItemClickListener(OrderCartAdapter paramOrderCartAdapter, CartProduct paramCartProduct)
  {
    this.adapter = paramOrderCartAdapter;
    this.item = paramCartProduct;
  }

  public final void onClick(View paramView)
  {
    WeShopOrderCartView.showCouponDialog(this.adapter.view, this.item.groupId, (List)this.adapter.view.promotions.get(Integer.valueOf(this.item.groupId)), (ArrayList)this.adapter.view.coupons.get(Integer.valueOf(this.item.groupId)));
  }
}
