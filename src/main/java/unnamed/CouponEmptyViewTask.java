/*
 * Posted to the activity's handler by CouponPageLoadTask when the merged coupon list is empty; it
 * hides the coupon list view and shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.MyCouponActivity;

final class CouponEmptyViewTask implements Runnable {
    private CouponPageLoadTask task;

    CouponEmptyViewTask(CouponPageLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyCouponActivity.getCouponListView(
                this.task.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(this.task.activity)
                .setVisibility(View.VISIBLE);
    }
}
