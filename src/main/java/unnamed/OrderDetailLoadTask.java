/*
 * Loads the order detail for the page activity's action parameter and stores it on the page before
 * checking it. A result that reports failure, or an exception thrown anywhere in the step, is
 * posted to the page's handler as a message task. On success, onDetailLoaded is called directly on
 * the thread running this task.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask
  implements Runnable
{
  final WeShopOrderDetailPage page;

  public OrderDetailLoadTask(WeShopOrderDetailPage paramWeShopOrderDetailPage)
  {
    this.page = paramWeShopOrderDetailPage;
  }

  public final void run()
  {
    try
    {
      WeShopOrderDetailPage.setDetail(this.page, Logger.getOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).actionItem.actionParam));
      if (!WeShopOrderDetailPage.getDetail(this.page).result.success)
      {
        WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailFailTask(this));
        return;
      }
      this.page.onDetailLoaded();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorTask(this, localException));
    }
  }
}
