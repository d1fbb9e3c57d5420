/*
 * Parses the result of redeeming a coupon code. A "StatusInfo" object is required. The coupon
 * stays null unless the reply contains a "Coupon" object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 凭优惠码领取优惠券（WsDrawCoupon）的结果：领到的优惠券
 */
public final class DrawCouponResponse {
	public ActionResponse status;
	public CouponItem coupon;

	public DrawCouponResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		if (json.has("Coupon")) {
			coupon = new CouponItem(json.getJSONObject("Coupon"));
		}
	}
}
