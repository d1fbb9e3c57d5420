/*
 * Opens the detail's info link only for a logged-in user. Each click runs the login check against
 * the page's activity and, when it passes, hands the link URL to ActionLauncher with a null third
 * argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class ConditionalLinkClickListener implements View.OnClickListener {
  private WeShopDetailPageView detailView;

  public ConditionalLinkClickListener(WeShopDetailPageView detailView) {
    this.detailView = detailView;
  }

  @Override
  public final void onClick(View view) {
    if (ImageUtils.checkLogin(WeShopDetailPageView.getActivity(detailView)))
      ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), WeShopDetailPageView.getDetail(detailView).info.linkUrl, null);
  }
}
