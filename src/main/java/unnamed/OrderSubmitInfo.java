/*
 * Plain holder of an amount and a code, both kept as strings.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class OrderSubmitInfo
{
  public String amount;
  public String code;

  public OrderSubmitInfo(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
  }
}
