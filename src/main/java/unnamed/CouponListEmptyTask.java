/*
 * Posted to the activity's handler by CouponListLoadTask when the filtered list comes back null or
 * empty; it hides the coupon list view and shows the empty view instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.MyCouponActivity;

final class CouponListEmptyTask implements Runnable {
    private CouponListLoadTask task;

    CouponListEmptyTask(CouponListLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyCouponActivity.getCouponListView(this.task.activity).setVisibility(
                View.GONE);
        MyCouponActivity.getEmptyView(this.task.activity).setVisibility(
                View.VISIBLE);
    }
}
