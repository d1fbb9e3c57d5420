/*
 * Runnable that calls MyCouponActivity.loadCoupons for the given activity, so a retry of the
 * coupon load can be posted as a task.
 */
package unnamed;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class CouponRetryTask implements Runnable {
    private MyCouponActivity activity;

    public CouponRetryTask(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyCouponActivity.loadCoupons(this.activity);
    }
}
