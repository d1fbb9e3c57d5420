/*
 * Promotion entry; OrderCartAdapter shows the name of a group's first entry.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

public final class CartItemInfo
{
  public String id;
  public String name;
  public int type;

  public CartItemInfo(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }
}
