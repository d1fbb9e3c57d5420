/*
 * Reads a price from JSON. The symbol falls back to ¥ when absent, and the value to an empty
 * string.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 商品价格：货币符号和金额
 */
public final class ItemPrice implements Serializable {
	public String symbol;
	public String value;

	public ItemPrice(JSONObject json) {
		symbol = json.optString("Symbol", "¥");
		value = json.optString("Value");
	}

	/**
	 * Plain concatenation with no separator, so ¥ and 12.50 give ¥12.50.
	 */
	public String getText() {
		return symbol + value;
	}
}
