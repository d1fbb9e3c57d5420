/*
 * Starts posting a comment from the detail page. Once the login check passes, it shows the loading
 * dialog and runs CommentPostTask on a new thread, which later dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class CommentPostClickListener implements View.OnClickListener {
  final WeShopDetailPageView detailView;

  public CommentPostClickListener(WeShopDetailPageView detailView) {
    this.detailView = detailView;
  }

  @Override
  public final void onClick(View view) {
    if (ImageUtils.checkLogin(WeShopDetailPageView.getActivity(this.detailView))) {
      WeShopDetailPageView.getLoadingDialog(this.detailView).show();
      new Thread(new CommentPostTask(this)).start();
    }
  }
}
