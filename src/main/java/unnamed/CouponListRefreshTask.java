/*
 * Posted by CouponPageLoadTask once the merged coupon list holds at least one item; it asks the
 * activity to refresh its list.
 */
package unnamed;

import cn.ralrotra.client2955519.MyCouponActivity;

final class CouponListRefreshTask implements Runnable {
    private CouponPageLoadTask task;

    CouponListRefreshTask(CouponPageLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyCouponActivity.refreshList(this.task.activity);
    }
}
