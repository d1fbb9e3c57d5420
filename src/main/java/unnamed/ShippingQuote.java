/*
 * Reads code and message, and builds a Fee only when the Fee key exists, so fee is otherwise null.
 * A missing Symbol defaults to ¥.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 运费报价：code 1 有运费，0 和 -1 送不到；message 是说明
 */
public final class ShippingQuote {
	public int code;
	public String message;
	public Fee fee;

	public ShippingQuote(JSONObject json) {
		code = json.optInt("Code");
		message = json.optString("Message");
		if (json.has("Fee")) {
			fee = new Fee();
			fee.symbol = json.optJSONObject("Fee").optString("Symbol", "¥");
			fee.amount = json.optJSONObject("Fee").optString("Amount");
		}
	}

	public static final class Fee {
		public String symbol;
		public String amount;

		public String getText() {
			// Joins symbol and amount with nothing between them; ¥ and 12.00 give ¥12.00.
			return symbol + amount;
		}
	}
}
