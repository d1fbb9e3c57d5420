/*
 * Parses a re-quote reply into four Part sections built the same way. StatusInfo is required; each
 * missing section still yields a Part object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按数量和收货人重新报价（WsOrderConfirm）：优惠、运费、优惠券和其它费用
 */
public final class OrderSubmitResult3 {
	public ActionResponse status;
	public Part promotion;
	public Part freight;
	public Part coupon;
	public Part extra;

	public OrderSubmitResult3(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		promotion = new Part(json.optJSONObject("Promotion"));
		freight = new Part(json.optJSONObject("Freight"));
		coupon = new Part(json.optJSONObject("Coupon"));
		extra = new Part(json.optJSONObject("Extra"));
	}

	/** 报价的一项：件数和金额 */
	public static final class Part {
		public int count;
		public ItemPrice amount;
		public ItemPrice price;

		Part(JSONObject json) {
			// A missing section leaves count at 0 and both amount and price null.
			if (json != null) {
				count = json.optInt("Count");
				// An absent Amount becomes an empty object, so a present section always has a
				// non-null amount.
				amount = new ItemPrice(json.optJSONObject("Amount") == null ? new JSONObject() : json.optJSONObject("Amount"));
				// price refers to the same ItemPrice object as amount, not a copy.
				price = amount;
			}
		}
	}
}
