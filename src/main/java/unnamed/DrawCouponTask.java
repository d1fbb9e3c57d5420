package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class DrawCouponTask implements Runnable {
    final MyCouponActivity activity;

    private String couponCode;
    public DrawCouponTask(MyCouponActivity activity, String couponCode) {
        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            String url = AppConfig.getServerUrl(context, "")
                    + "/weshop/coupon/WsDrawCoupon.json?key="
                    + URLEncoder.encode(String.valueOf(this.couponCode), "UTF-8")
                    + AppConfig.getCommonParams(context);
            DrawCouponResponse response = new DrawCouponResponse(
                    HttpHelper.request(context, url, 0, true, false));
            if (response.status.success) {
                MyCouponActivity.getHandler(this.activity).post(
                        new DrawCouponSuccessTask(this, response));
            } else {
                MyCouponActivity.getHandler(this.activity).post(
                        new DrawCouponFailureTask(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
