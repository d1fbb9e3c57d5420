/*
 * Parses the cart-count reply into a required status and a count that is 0 when Count is absent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车件数（WsShopCartListSimple）
 */
public final class CartCountData {
	public ActionResponse result;
	public int count;

	public CartCountData(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = new ActionResponse(json.getJSONObject("StatusInfo"));
		count = json.optInt("Count");
	}
}
