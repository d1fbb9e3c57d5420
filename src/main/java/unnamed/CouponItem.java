/*
 * Builds one coupon from JSON, for both the coupon list and the order form. Nested "Ware", "Price"
 * and "Action" objects are read only when their key is present, so those fields stay null
 * otherwise. The order-form amounts are always set: each raw string is wrapped in a one-key JSON
 * object under "Value" and handed to ItemPrice.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 一张优惠券：类型（1、3 有面额，2 议价券）、适用的商品、有效期、使用次数与打开的动作
 */
public final class CouponItem implements Serializable {
	/** 领取记录的编号，接受、退回时用 */
	public int logId;
	public int type;
	public int wareId;
	public String title;
	public Ware ware;
	public Price price;
	public boolean hasValidPeriod;
	public String startDate;
	public String endDate;
	public int consumeCount;
	public int consumeTotal;
	public String consumeNote;
	public ActionItem action;
	/** 下单时：优惠券的编号、面额和满多少可用（minAmount、minSpend 同一值） */
	public int id;
	public ItemPrice amount;
	public ItemPrice minAmount;
	public ItemPrice minSpend;
	/**
	 * Not read from JSON, so it starts false.
	 */
	public boolean selected;

	public CouponItem(JSONObject json) {
		logId = json.optInt("LogID");
		type = json.optInt("Type");
		wareId = json.optInt("WareID");
		title = json.optString("Title");
		// Only the ware title is kept.
		if (json.has("Ware")) {
			ware = new Ware(json.optJSONObject("Ware").optString("Title"));
		}
		if (json.has("Price")) {
			price = new Price();
			price.amount = json.optJSONObject("Price").optString("Amount");
		}
		startDate = json.optString("StartDate");
		endDate = json.optString("EndDate");
		// True only when both dates are non-empty. For example, a StartDate with no EndDate gives
		// false.
		hasValidPeriod = !startDate.equals("") && !endDate.equals("");
		consumeCount = json.optInt("ConsumeCount");
		consumeTotal = json.optInt("ConsumeTotal");
		consumeNote = json.optString("ConsumeNote");
		if (json.has("Action")) {
			action = new ActionItem(json.optJSONObject("Action"));
		}
		id = json.optInt("ID");
		// A missing "Amount" becomes "0" before being wrapped for ItemPrice.
		amount = new ItemPrice(new JSONObject(java.util.Collections.singletonMap("Value", json.optString("Amount", "0"))));
		minAmount = new ItemPrice(new JSONObject(java.util.Collections.singletonMap("Value", json.optString("MinSpend", "0"))));
		// minSpend is the same object as minAmount, not a copy, so a change through one shows
		// through the other.
		minSpend = minAmount;
	}

	public static final class Ware implements Serializable {
		private String title;

		Ware(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}
	}

	public static final class Price implements Serializable {
		public String amount;
	}
}
