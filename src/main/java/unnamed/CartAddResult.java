/*
 * Parses the add-to-cart reply. cartCount is 0 without CartCount, and a missing StatusInfo throws
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加入购物车（WsShopCartAdd）的结果：购物车中的件数
 */
public final class CartAddResult {
	public ActionResponse status;
	public int cartCount;

	public CartAddResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		cartCount = json.optInt("CartCount");
	}
}
