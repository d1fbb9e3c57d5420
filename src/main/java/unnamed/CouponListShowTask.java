/*
 * Posted when the filtered coupon list is non-empty; it shows the list view, hides the empty view
 * and installs a CouponListAdapter over the filtered coupons.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.MyCouponActivity;

final class CouponListShowTask implements Runnable {
    private CouponListLoadTask task;

    CouponListShowTask(CouponListLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyCouponActivity.getCouponListView(this.task.activity).setVisibility(
                View.VISIBLE);
        MyCouponActivity.getEmptyView(this.task.activity).setVisibility(
                View.GONE);

        // Each run builds a new adapter over the filtered coupons as they stand at that moment.
        MyCouponActivity.getCouponListView(this.task.activity)
                .setAdapter(
                        new CouponListAdapter(
                                this.task.activity,
                                MyCouponActivity.getContext(this.task.activity),
                                MyCouponActivity.getFilteredCoupons(this.task.activity)));
    }
}
