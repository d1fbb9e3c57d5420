/*
 * Runs through the page's handler after FavoriteAddTask succeeds. It toasts the result, relabels
 * the button so it offers cancelling, and sets the favorited flag on the detail.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class FavoriteOnRunnable implements Runnable {
    private ApiResponse result;
    private FavoriteAddTask task;

    FavoriteOnRunnable(FavoriteAddTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.detailView), WeShopDetailPageView.getActivity(this.task.detailView).getResources().getString(R.string.favorite_item_success), 0).show();
        WeShopDetailPageView.getFavoriteLabel(this.task.detailView).setText(R.string.favorite_product_cancel);
        WeShopDetailPageView.getDetail(this.task.detailView).favorite.favorited = true;
        // A remove action in the response replaces the stored one for the next cancel request;
        // when the response has none, the earlier action stays.
        if (this.result.unfavoriteAction != null) {
            WeShopDetailPageView.getDetail(this.task.detailView).favorite.unfavoriteAction = this.result.unfavoriteAction;
        }
    }
}
