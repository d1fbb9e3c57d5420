package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class DetailCancelListener implements CancelCallback {
  private WeShopDetailPageView detailView;

  public DetailCancelListener(WeShopDetailPageView detailView) {
    this.detailView = detailView;
  }

  @Override
  public final void onCancel() {
    // Either task may still be null. cancel(true) also interrupts a task that is already running.
    if (WeShopDetailPageView.detailTask(detailView) != null)
      WeShopDetailPageView.detailTask(detailView).cancel(true);
    if (WeShopDetailPageView.searchTask(detailView) != null)
      WeShopDetailPageView.searchTask(detailView).cancel(true);
  }
}
