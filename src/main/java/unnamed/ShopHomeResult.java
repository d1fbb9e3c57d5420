/*
 * Parses the shop home reply. StatusInfo is required and throws JSONException when missing, while
 * CategoryID defaults to 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 商城首页："StatusInfo" 和首页商品的分类 "CategoryID"
 */
public final class ShopHomeResult implements Serializable {
	public ActionResponse status;
	public long categoryId;

	public ShopHomeResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		categoryId = json.optLong("CategoryID");
	}
}
