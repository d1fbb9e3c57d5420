/*
 * Sends the favorite request with the parameter of the detail's stored favorite action. On success
 * it posts FavoriteOnRunnable to the page's handler to update the UI; on failure, exceptions are
 * only printed.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class FavoriteAddTask implements Runnable {
    final WeShopDetailPageView detailView;

    public FavoriteAddTask(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void run() {
        try {
            ApiResponse result = Logger.addShopFavorite(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).favorite.favoriteAction.actionParam);
            if (result.status.success) {
                WeShopDetailPageView.getHandler(this.detailView).post(new FavoriteOnRunnable(this, result));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
