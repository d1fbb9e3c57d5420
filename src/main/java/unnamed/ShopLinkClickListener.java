/*
 * Opens the detail's shop link on click by passing its URL and the page's activity to
 * ActionLauncher. Unlike the info-link listener, it makes no login check.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class ShopLinkClickListener implements View.OnClickListener {
  private WeShopDetailPageView detailView;

  public ShopLinkClickListener(WeShopDetailPageView detailView) {
    this.detailView = detailView;
  }

  @Override
  public final void onClick(View view) {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).shopLink.url, null);
  }
}
