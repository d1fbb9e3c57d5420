package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

final class OrderDetailPayTask
  implements Runnable
{
  private OrderDetailActivityResultListener outer;
  private int resultCode;

  OrderDetailPayTask(OrderDetailActivityResultListener paramOrderDetailActivityResultListener, int paramInt)
  {
    this.outer = paramOrderDetailActivityResultListener;
    this.resultCode = paramInt;
  }

  public final void run()
  {
    // Starts the page's load task on a new thread, but only for result code 60235.
    if (this.resultCode == 60235)
      new Thread(WeShopOrderDetailPage.getLoadTask(this.outer.page)).start();
  }
}
