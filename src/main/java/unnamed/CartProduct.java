/*
 * Parses one checkout line under a groupId supplied by the caller; the other fields fall back to
 * 0, false or empty text.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 购物车结算的一行：有 name 的一行是商品（单价、可改的数量），没有的是一条规格（数量、小计、促销、标签）
 */
public final class CartProduct {
	public String name;
	public double price;
	public String spec;
	public int count;
	public String unit;
	public ItemPrice subtotal;
	public boolean hasPromotion;
	public int groupId;
	public int tagType;
	public String tag;
	public int discountType;
	public String discount;

	public CartProduct(JSONObject json, int groupId) {
		this.groupId = groupId;
		// name is null, not empty, when Name is absent, which is what separates a spec line from a
		// product line.
		name = json.has("Name") ? json.optString("Name") : null;
		price = json.optDouble("Price", 0);
		spec = json.optString("Spec");
		count = json.optInt("Count");
		unit = json.optString("Unit");
		// A missing Subtotal is replaced by an empty object, so subtotal is never null.
		subtotal = new ItemPrice(json.optJSONObject("Subtotal") != null ? json.optJSONObject("Subtotal") : new JSONObject());
		hasPromotion = json.optBoolean("HasPromotion");
		tagType = json.optInt("TagType");
		tag = json.optString("Tag");
		discountType = json.optInt("DiscountType");
		discount = json.optString("Discount");
	}
}
