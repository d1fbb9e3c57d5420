/*
 * Runnable that calls MyCouponActivity.loadCoupons for its activity, so a coupon reload can be
 * posted as a task.
 */
package unnamed;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class CouponReloadTask implements Runnable {
    private MyCouponActivity activity;

    public CouponReloadTask(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyCouponActivity.loadCoupons(this.activity);
    }
}
