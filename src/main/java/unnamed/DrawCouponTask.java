/*
 * Redeems a coupon code with the server and reports the outcome through the activity's handler.
 * The code is URL-encoded into the request and the reply is parsed into a DrawCouponResponse. Its
 * status picks DrawCouponSuccessTask or DrawCouponFailureTask, while any exception instead posts a
 * task that closes the progress dialog and shows a connection-failed toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client2955519.MyCouponActivity;
import cn.ralrotra.client2955519.R;

public final class DrawCouponTask implements Runnable {
    /**
     * Package-visible so the posted result tasks can reach the activity's progress dialog.
     */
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
            // UTF-8 URL encoding keeps spaces and symbols in the code from breaking the query
            // string; for example, "A B&1" becomes "A+B%261".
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
            // A failed request closes the progress dialog and says so, as a refused code does.
            MyCouponActivity.getHandler(this.activity).post(new Runnable() {
                public void run() {
                    MyCouponActivity.getProgressDialog(activity).dismiss();
                    Toast.makeText(MyCouponActivity.getContext(activity), R.string.tips_connect_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
