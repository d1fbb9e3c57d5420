/*
 * Plain holder of a count and a note, which starts empty.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

public final class CartExtraInfo
{
  public int count;
  String note = "";

  public CartExtraInfo(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }
}
