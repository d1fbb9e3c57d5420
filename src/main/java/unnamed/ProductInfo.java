/*
 * Reads a product from JSON. A missing id, image or name falls back to 0 or an empty string, but a
 * missing Price object makes getJSONObject throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息附带的商品
 */
public final class ProductInfo {
	public long id;
	public String image;
	public String name;
	public ItemPrice price;

	public ProductInfo(JSONObject json) throws JSONException {
		id = json.optLong("ID");
		image = json.optString("Image");
		name = json.optString("Name");
		price = new ItemPrice(json.getJSONObject("Price"));
	}
}
