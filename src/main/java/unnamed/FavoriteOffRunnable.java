/*
 * Updates the detail page after a favorite was removed: it toasts the result, relabels the button
 * so it offers favoriting again, and clears the favorited flag.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class FavoriteOffRunnable implements Runnable {
    private ApiResponse result;
    private FavoriteRemoveTask holder;

    FavoriteOffRunnable(FavoriteRemoveTask holder, ApiResponse result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(this.holder.pageView.getContext(), WeShopDetailPageView.getActivity(this.holder.pageView).getResources().getString(R.string.favorite_item_cancel_success), 0).show();
        WeShopDetailPageView.getFavoriteLabel(this.holder.pageView).setText(R.string.favorite_product);
        WeShopDetailPageView.getDetail(this.holder.pageView).favorite.favorited = false;
        // The response may carry a new add action for the next favorite request; when it has none,
        // the stored action is kept.
        if (this.result.favoriteAction != null) {
            WeShopDetailPageView.getDetail(this.holder.pageView).favorite.favoriteAction = this.result.favoriteAction;
        }
    }
}
