/*
 * Shows the message of an exception caught while loading the order detail; OrderDetailLoadTask
 * posts it to the page's handler.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask
  implements Runnable
{
  private Exception error;
  private OrderDetailLoadTask outer;

  OrderDetailErrorTask(OrderDetailLoadTask paramOrderDetailLoadTask, Exception paramException)
  {
    this.outer = paramOrderDetailLoadTask;
    this.error = paramException;
  }

  public final void run()
  {
    WeShopOrderDetailPage.showMessage(this.outer.page, WeShopOrderDetailPage.getActivity(this.outer.page), this.error.getMessage());
  }
}
