/*
 * Toggles the item's favorite state on a worker thread, choosing unfavorite or favorite from the
 * detail's current favorited flag. On success, favCount is adjusted here before one of two success
 * runnables is posted to the page's handler for the UI update. On failure, the matching message
 * runnable is posted instead. The loading dialog is dismissed after either branch and also when an
 * exception is caught.
 */
package unnamed;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class FavToggleTask implements Runnable {
  final FavButtonClickListener listener;

  FavToggleTask(FavButtonClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    try {
      // When the item is already favorited, the unfavorite call goes through Logger with the item
      // id and gid.
      if (WeShopDetailPageView.getDetail(this.listener.detailView).info.favorited) {
        FavResponse response = Logger.unfavorite(WeShopDetailPageView.getActivity(this.listener.detailView), WeShopDetailPageView.getDetail(this.listener.detailView).info.itemId, WeShopDetailPageView.getDetail(this.listener.detailView).info.gid);
        if (!response.status.success)
          WeShopDetailPageView.getHandler(this.listener.detailView).post(new UnfavFailedRunnable(this, response));
        else {
          WeShopDetailPageView.getDetail(this.listener.detailView).info.favCount--;
          WeShopDetailPageView.getHandler(this.listener.detailView).post(new UnfavSucceededRunnable(this, response));
        }
      } else {
        BaseActivity activity = WeShopDetailPageView.getActivity(this.listener.detailView);
        long itemId = WeShopDetailPageView.getDetail(this.listener.detailView).info.itemId;
        long gid = WeShopDetailPageView.getDetail(this.listener.detailView).info.gid;
        // The add URL is built from the server base, the page extension and two query values. For
        // example, itemId 42 and gid 7 give .../weshop/item/WsUserFavAdd.<ext>?ItemId=42&gid=7,
        // followed by the common params.
        StringBuilder urlBuilder = new StringBuilder(AppConfig.getServerUrl(activity, "")).append("/weshop/item/WsUserFavAdd.").append(AppConfig.pageExtension).append("?ItemId=").append(itemId).append("&gid=").append(gid);
        urlBuilder.append(AppConfig.getCommonParams(activity));
        String url = urlBuilder.toString();
        // The raw request result is wrapped in FavResponse, whose status decides which runnable is
        // posted.
        FavResponse response = new FavResponse(HttpHelper.request(activity, url, 0, true, false));
        if (!response.status.success)
          WeShopDetailPageView.getHandler(this.listener.detailView).post(new FavFailedRunnable(this, response));
        else {
          // The count is raised on this worker thread before posting, so FavSucceededRunnable
          // already sees the new value when it decides on the more link.
          WeShopDetailPageView.getDetail(this.listener.detailView).info.favCount++;
          WeShopDetailPageView.getHandler(this.listener.detailView).post(new FavSucceededRunnable(this, response));
        }
      }
      WeShopDetailPageView.getLoadingDialog(this.listener.detailView).dismiss();
    }
    catch (Exception e)
    {
      WeShopDetailPageView.getLoadingDialog(this.listener.detailView).dismiss();
      e.printStackTrace();
    }
  }
}
