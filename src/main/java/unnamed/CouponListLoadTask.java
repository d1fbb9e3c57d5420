/*
 * Fetches the coupon list with the ft=-2 filter and stores the returned coupons as the activity's
 * filtered coupons. It then posts CouponListShowTask or CouponListEmptyTask to the activity's
 * handler, so the view change runs there rather than here.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class CouponListLoadTask implements Runnable {
    /**
     * Package-visible so the posted show and empty tasks can reach the activity through this task.
     */
    final MyCouponActivity activity;
    public CouponListLoadTask(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            String url = AppConfig.getServerUrl(context, "")
                    + "/weshop/coupon/wsusercouponlist.json?ft=-2"
                    + AppConfig.getCommonParams(context);

            CouponListResponse response = new CouponListResponse(
                    HttpHelper.request(context, url, 0, true, false));

            // A response whose status is not successful posts nothing, so the views stay as they
            // were.
            if (response.status.success) {
                MyCouponActivity.setFilteredCoupons(this.activity, response.coupons);
                if (MyCouponActivity.getFilteredCoupons(this.activity) != null
                        && MyCouponActivity.getFilteredCoupons(this.activity).size() > 0) {
                    MyCouponActivity.getHandler(this.activity).post(
                            new CouponListShowTask(this));
                } else {
                    MyCouponActivity.getHandler(this.activity).post(
                            new CouponListEmptyTask(this));
                }
            }
        } catch (Exception e) {
            // Request and parsing errors are only printed, and no view task is posted.
            e.printStackTrace();
        }
    }
}
