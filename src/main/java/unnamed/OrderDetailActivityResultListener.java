/*
 * Restarts loading of the order detail page after a matching activity result. A new thread runs
 * OrderDetailReloadTask, which checks the result code again.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

public final class OrderDetailActivityResultListener
  implements ActivityResultListener
{
  /**
   * Read by OrderDetailReloadTask to get the page's load task.
   */
  final WeShopOrderDetailPage page;

  public OrderDetailActivityResultListener(WeShopOrderDetailPage paramWeShopOrderDetailPage)
  {
    this.page = paramWeShopOrderDetailPage;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only result code 60235 is handled; the request code and intent are ignored.
    if (resultCode == 60235)
    {
      new Thread(new OrderDetailReloadTask(this, resultCode)).start();
    }
  }
}
