/*
 * Runs on the thread started by OrderDetailActivityResultListener. If the carried result code
 * matches, it starts the page's load task on a further new thread.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

final class OrderDetailReloadTask
  implements Runnable
{
  private OrderDetailActivityResultListener outer;
  private int resultCode;

  OrderDetailReloadTask(OrderDetailActivityResultListener paramOrderDetailActivityResultListener, int resultCode)
  {
    this.outer = paramOrderDetailActivityResultListener;
    this.resultCode = resultCode;
  }

  public final void run()
  {
    if (this.resultCode == 60235)
      new Thread(WeShopOrderDetailPage.getLoadTask(this.outer.page)).start();
  }
}
