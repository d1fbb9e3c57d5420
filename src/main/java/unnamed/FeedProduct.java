/*
 * Builds the product shown in a feed entry. Every field is optional and becomes "" when missing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 动态中的商品
 */
public final class FeedProduct {
	public String title;
	public String ext;
	public String image;
	public String price;
	public String provider;

	public FeedProduct(JSONObject json) {
		title = json.optString("Title");
		ext = json.optString("Ext");
		image = json.optString("Image");
		price = json.optString("Price");
		provider = json.optString("Provider");
	}
}
