/*
 * Posted by OrderDetailLoadTask when the loaded result reports failure; shows that result's
 * message from the detail stored on the page.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

final class OrderDetailFailTask
  implements Runnable
{
  private OrderDetailLoadTask outer;

  OrderDetailFailTask(OrderDetailLoadTask paramOrderDetailLoadTask)
  {
    this.outer = paramOrderDetailLoadTask;
  }

  public final void run()
  {
    WeShopOrderDetailPage.showMessage(this.outer.page, WeShopOrderDetailPage.getActivity(this.outer.page), WeShopOrderDetailPage.getDetail(this.outer.page).result.message);
  }
}
