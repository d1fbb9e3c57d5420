/*
 * Copies three fields from JSON. A missing ID or UserID becomes 0, and a missing PicUrl becomes an
 * empty string.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 收藏了商品的用户及其头像
 */
public final class WeShopPicItem implements Serializable {
	public long id;
	public String picUrl;
	public long userId;

	public WeShopPicItem(JSONObject json) {
		id = json.optLong("ID");
		picUrl = json.optString("PicUrl");
		userId = json.optLong("UserID");
	}
}
