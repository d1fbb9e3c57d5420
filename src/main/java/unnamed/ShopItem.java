package unnamed;

import org.json.JSONObject;

/**
 * 一个店铺或一项：名称、图片和点击后的动作
 */
public final class ShopItem {
	public String name;
	public String imageUrl;
	public ActionItem action;

	public ShopItem(JSONObject json) {
		name = json.optString("Name");
		imageUrl = json.optString("ImageUrl");
		action = json.optJSONObject("Action") == null ? new ActionItem() : new ActionItem(json.optJSONObject("Action"));
	}
}
