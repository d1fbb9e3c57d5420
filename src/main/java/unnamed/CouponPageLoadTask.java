/*
 * Loads one page of the user's coupons, twenty per page, and merges it into the activity's coupon
 * list. The page number is read from the activity and the response is stored back on it. When the
 * response carries page info, the server's current page and page count replace the activity's
 * values. The list view's last-page flag, the merge and the choice between the refresh task and
 * the empty-view task all follow from that stored state, and the view change is posted to the
 * activity's handler.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class CouponPageLoadTask implements Runnable {
    final MyCouponActivity activity;
    public CouponPageLoadTask(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            int currentPage = MyCouponActivity.getCurrentPage(this.activity);
            String url = AppConfig.getServerUrl(context, "")
                    + "/weshop/coupon/wsusercouponlist.json?&CurrentPage="
                    + currentPage + "&PageSize=20" + AppConfig.getCommonParams(context);

            // The response is kept on the activity, so every later step reads this same stored
            // copy.
            MyCouponActivity.setResponse(this.activity, new CouponListResponse(
                    HttpHelper.request(context, url, 0, true, false)));

            if (MyCouponActivity.getResponse(this.activity).status.success) {

                if (MyCouponActivity.getResponse(this.activity).pageInfo != null) {
                    MyCouponActivity.setCurrentPage(this.activity,
                            MyCouponActivity.getResponse(this.activity).pageInfo.currentPage);
                    MyCouponActivity.setPageCount(this.activity,
                            MyCouponActivity.getResponse(this.activity).pageInfo.pageCount);
                }

                // Example: page info of page 3 of 3 marks the list view as being on its last page,
                // while page 2 of 3 clears the flag.
                if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity)) {
                    MyCouponActivity.getCouponListView(
                            this.activity).isLastPage = true;
                } else {
                    MyCouponActivity.getCouponListView(
                            this.activity).isLastPage = false;
                }
                // Later pages are appended, the first page replaces the list
                if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
                    MyCouponActivity.getCoupons(this.activity).addAll(
                            MyCouponActivity.getResponse(this.activity).coupons);
                } else {
                    MyCouponActivity.setCoupons(this.activity,
                            MyCouponActivity.getResponse(this.activity).coupons);
                }
                // Extra coupons from the response are appended after the page's coupons, on the
                // first page as on later ones.
                if (MyCouponActivity.getResponse(this.activity).extraCoupons != null
                        && MyCouponActivity.getResponse(this.activity).extraCoupons.size() > 0) {
                    MyCouponActivity.getCoupons(this.activity).addAll(
                            MyCouponActivity.getResponse(this.activity).extraCoupons);
                }
                if (MyCouponActivity.getCoupons(this.activity) != null
                        && MyCouponActivity.getCoupons(this.activity).size() > 0) {
                    MyCouponActivity.getHandler(this.activity).post(
                            new CouponListRefreshTask(this));
                } else {
                    MyCouponActivity.getHandler(this.activity).post(
                            new CouponEmptyViewTask(this));
                }
            }
        } catch (Exception e) {
            // Failures are only printed, and no view task is posted.
            e.printStackTrace();
        }
    }
}
