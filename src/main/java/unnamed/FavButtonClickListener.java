/*
 * Starts a favorite toggle from the detail page. After the login check passes, it shows the
 * loading dialog and runs FavToggleTask on a new thread, which dismisses that dialog when done.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class FavButtonClickListener implements View.OnClickListener {
  final WeShopDetailPageView detailView;

  public FavButtonClickListener(WeShopDetailPageView detailView) {
    this.detailView = detailView;
  }

  @Override
  public final void onClick(View v) {
    if (ImageUtils.checkLogin(WeShopDetailPageView.getActivity(detailView))) {
      WeShopDetailPageView.getLoadingDialog(detailView).show();
      new Thread(new FavToggleTask(this)).start();
    }
  }
}
