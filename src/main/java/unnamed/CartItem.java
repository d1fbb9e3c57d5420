/*
 * One cart row, either parsed from JSON or built empty by the no-argument constructor. The display
 * price joins the raw Price text with the count, e.g. Price "59.00" and Count 2 give "¥59.00 ×2".
 * unitPrice keeps the numeric value, which is 0 when absent.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 购物车的一行：商品（spec 不为 null）或店铺的标题行（spec 为 null）
 */
public final class CartItem implements Serializable {
	public long itemId;
	public long skuId;
	public String title;
	/** 单价和件数，如 "¥59.00 ×2" */
	public String price;
	public double unitPrice;
	public int count;
	public String imageUrl;
	public Spec spec;
	public boolean selected;
	public int groupId;
	public String groupName;
	public String groupInfo;

	public CartItem() {
	}

	public CartItem(JSONObject json) {
		itemId = json.optLong("ItemID");
		skuId = json.optLong("SkuID");
		title = json.optString("Title");
		unitPrice = json.optDouble("Price", 0);
		count = json.optInt("Count");
		price = "¥" + json.optString("Price") + " ×" + count;
		imageUrl = json.optString("ImageUrl");
		// Parsed rows always get a Spec, so only rows from the empty constructor keep spec null.
		// Without OldPrice, oldPrice() returns "¥" alone.
		spec = new Spec(json.optString("OldPrice"));
	}

	/** 商品的规格：原价 */
	public static final class Spec implements Serializable {
		private String oldPrice;

		Spec(String oldPrice) {
			this.oldPrice = oldPrice;
		}

		public String oldPrice() {
			return "¥" + oldPrice;
		}
	}
}
