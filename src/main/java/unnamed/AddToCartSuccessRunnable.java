/*
 * Runs through the page's handler after a successful add-to-cart. It shows a success toast, makes
 * the cart badge visible with the new count, and stores that count in the static
 * MyApplication.cartCount.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable {
    private AddToCartRunnable task;
    private CartAddResult result;

    AddToCartSuccessRunnable(AddToCartRunnable task, CartAddResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.clickListener.detailView), WeShopDetailPageView.getActivity(this.task.clickListener.detailView).getResources().getString(R.string.add_to_cart_success), 0).show();
        WeShopDetailPageView.getCartCountView(this.task.clickListener.detailView).setVisibility(0);
        WeShopDetailPageView.getCartCountView(this.task.clickListener.detailView).setText(new StringBuilder(String.valueOf(this.result.cartCount)).toString());
        MyApplication.cartCount = this.result.cartCount;
        // AddToCartRunnable also dismisses this dialog; dismissing a dialog that is already closed
        // has no effect.
        WeShopDetailPageView.getLoadingDialog(this.task.clickListener.detailView).dismiss();
    }
}
