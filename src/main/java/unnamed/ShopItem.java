/*
 * Builds a shop from JSON with opt getters, so missing text becomes an empty string and missing
 * numbers become 0.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 商店（门店）：附近商店列表的一行，也是门店详情（AroundShopDetail）；用户页上的一项带点击后的动作
 */
public final class ShopItem implements Serializable {
	public int id;
	public String name;
	public String imageUrl;
	public String openingHours;
	/** 与本机位置的距离，位置未知时为空 */
	public String distance;
	/** 1 为打折 */
	public int discountType;
	public String address;
	public String summary;
	public String phone;
	/** 详情中网页显示的地址 */
	public String url;
	public String extra;
	public ActionItem action;

	public ShopItem(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
		imageUrl = json.optString("ImageUrl");
		openingHours = json.optString("OpeningHours");
		distance = json.optString("Distance");
		discountType = json.optInt("DiscountType");
		address = json.optString("Address");
		summary = json.optString("Summary");
		phone = json.optString("Phone");
		url = json.optString("Url");
		extra = json.optString("Extra");
		// A missing Action object yields a default ActionItem rather than null, so action is set
		// after construction.
		action = json.optJSONObject("Action") == null ? new ActionItem() : new ActionItem(json.optJSONObject("Action"));
	}
}
