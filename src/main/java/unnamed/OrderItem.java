/*
 * Reads one order row from JSON without throwing, since every field uses an opt getter or a
 * presence check. Missing text fields become "" and numbers become 0.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 订单中的一个商品；订单详情中没有 product 的一项是订单的摘要行
 */
public final class OrderItem implements Serializable {
	public String imageUrl;
	/** 订单列表中的说明 */
	public String text;
	public long itemId;
	public long orderId;
	/** 打开商品的动作 */
	public ActionItem product;
	public String label;
	public String name;
	public String description;
	public ItemPrice price;
	public int count;
	public ArrayList actions;

	public OrderItem(JSONObject json) {
		imageUrl = json.optString("ImageUrl");
		text = json.optString("Text");
		itemId = json.optLong("ItemID");
		orderId = json.optLong("OrderID");
		product = json.has("Product") ? new ActionItem(json.optJSONObject("Product")) : null;
		label = json.optString("Label");
		name = json.optString("Name");
		description = json.optString("Description");
		// When Price is absent, ItemPrice is given an empty object instead of null.
		price = new ItemPrice(json.has("Price") ? json.optJSONObject("Price") : new JSONObject());
		count = json.optInt("Count");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
