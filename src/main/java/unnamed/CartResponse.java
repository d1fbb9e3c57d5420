/*
 * Parses the cart reply, where StatusInfo is required and Groups is optional. Each group becomes a
 * CartGroup in server order. Without Groups the list is empty rather than null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车（WsShopCartList）：按店铺分组的购物车商品
 */
public class CartResponse implements Serializable {
	public ActionResponse status;
	public ArrayList<CartGroup> groups = new ArrayList<CartGroup>();

	public CartResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Groups");
		for (int i = 0; array != null && i < array.length(); i++) {
			groups.add(new CartGroup(array.getJSONObject(i)));
		}
	}
}
