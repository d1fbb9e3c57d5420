/*
 * Shows a short toast with the message of the exception that stopped an add-to-cart request;
 * String.valueOf turns a null message into the text "null".
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable {
    private AddToCartRunnable task;
    private Exception exception;

    AddToCartErrorRunnable(AddToCartRunnable task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.clickListener.detailView), String.valueOf(this.exception.getMessage()), 0).show();
    }
}
