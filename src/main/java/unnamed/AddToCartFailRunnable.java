/*
 * Shows a short toast with the status message that the server returned when it refused to add the
 * item to the cart.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class AddToCartFailRunnable implements Runnable {
    private AddToCartRunnable task;
    private CartAddResult result;

    AddToCartFailRunnable(AddToCartRunnable task, CartAddResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.clickListener.detailView), this.result.status.message, 0).show();
    }
}
