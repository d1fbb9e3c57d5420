/*
 * Stops the detail page's background work when the cancel callback fires. The cart-count task and
 * the login-check task each get cancel(true) if they exist; a null task is skipped.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class DetailCancelListener implements CancelCallback {
  private WeShopDetailPageView detailView;

  public DetailCancelListener(WeShopDetailPageView detailView) {
    this.detailView = detailView;
  }

  @Override
  public final void onCancel() {
    if (WeShopDetailPageView.getCartCountTask(detailView) != null)
      WeShopDetailPageView.getCartCountTask(detailView).cancel(true);
    if (WeShopDetailPageView.getLoginCheckTask(detailView) != null)
      WeShopDetailPageView.getLoginCheckTask(detailView).cancel(true);
  }
}
