/*
 * Posted by DrawCouponTask when the server refuses a coupon code; it closes the activity's
 * progress dialog and shows the status message from the server's response as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.MyCouponActivity;

final class DrawCouponFailureTask implements Runnable {
    private DrawCouponTask task;
    private DrawCouponResponse response;

    DrawCouponFailureTask(
            DrawCouponTask task, DrawCouponResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        MyCouponActivity.getProgressDialog(this.task.activity).dismiss();

        Toast.makeText(MyCouponActivity.getContext(this.task.activity),
                response.status.message, Toast.LENGTH_SHORT).show();
    }
}
