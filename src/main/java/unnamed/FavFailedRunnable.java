/*
 * Runs on the detail page's handler after a failed favorite request and shows the server's status
 * message through the page's showMessage with its activity.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class FavFailedRunnable implements Runnable {
  private FavToggleTask parent;
  private FavResponse result;

  FavFailedRunnable(FavToggleTask parent, FavResponse result) {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopDetailPageView.showMessage(this.parent.listener.detailView, WeShopDetailPageView.getActivity(this.parent.listener.detailView), this.result.status.message);
  }
}
