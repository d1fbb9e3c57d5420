/*
 * Reads the SKU id and stock as numbers defaulting to 0, and keeps the price as text.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 一个规格（颜色与尺码的组合）：库存、单价
 */
public final class SkuItem implements Serializable {
	public int skuId;
	public int stock;
	public String price;

	public SkuItem(JSONObject json) {
		skuId = json.optInt("SkuID");
		stock = json.optInt("Stock");
		price = json.optString("Price");
	}
}
