/*
 * Removes the shop from favorites off the UI thread, using the favoriteId in the detail's shop
 * info. Only a successful status posts FavoriteOffRunnable to the page's handler. A failed status
 * posts nothing, and an exception only prints its stack trace.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class FavoriteRemoveTask implements Runnable {
    final WeShopDetailPageView pageView;

    public FavoriteRemoveTask(WeShopDetailPageView paramWeShopDetailPageView) {
        this.pageView = paramWeShopDetailPageView;
    }

    @Override
    public final void run() {
        try {
            ApiResponse localApiResponse = Logger.removeShopFavorite(this.pageView.getContext(), WeShopDetailPageView.getDetail(this.pageView).shop.favoriteInfo.favoriteId);
            if (localApiResponse.status.success)
                WeShopDetailPageView.getHandler(this.pageView).post(new FavoriteOffRunnable(this, localApiResponse));
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
