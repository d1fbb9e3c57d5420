/*
 * Posted by DrawCouponTask when a coupon code is accepted; it closes the progress dialog and hands
 * the coupon from the response to the activity for display.
 */
package unnamed;

import cn.ralrotra.client2955519.MyCouponActivity;

final class DrawCouponSuccessTask implements Runnable {
    private DrawCouponTask task;
    private DrawCouponResponse response;

    DrawCouponSuccessTask(
            DrawCouponTask task, DrawCouponResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        MyCouponActivity.getProgressDialog(this.task.activity).dismiss();

        MyCouponActivity.showDrawnCoupon(
                this.task.activity, response.coupon);
    }

}
