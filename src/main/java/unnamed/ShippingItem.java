/*
 * Pairs a shop id, 0 when missing, with the quote parsed from its Quote object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 一个店铺的运费报价
 */
public final class ShippingItem {
	public int shopId;
	public ShippingQuote quote;

	public ShippingItem(JSONObject json) {
		shopId = json.optInt("ShopID");
		quote = new ShippingQuote(json.optJSONObject("Quote"));
	}
}
