/*
 * Builds one order of the list from its JSON object. Scalar fields use opt getters, so missing
 * keys give 0 or "", and each Items entry becomes an OrderItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表的一个订单：一个卖家的商品（OrderItem）、合计、状态和订单的动作
 */
public final class OrderGroup implements Serializable {
	public long id;
	public String title;
	public String totalPrice;
	public String state;
	public long sellerId;
	public ArrayList items = new ArrayList();
	public ArrayList actions;

	public OrderGroup(JSONObject json) throws JSONException {
		id = json.optLong("ID");
		title = json.optString("Title");
		totalPrice = json.optString("TotalPrice");
		state = json.optString("State");
		sellerId = json.optLong("SellerID");
		JSONArray list = json.optJSONArray("Items");
		// getJSONObject throws if an Items entry is not an object, and the JSONException
		// propagates out of this constructor and the enclosing OrderData.
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new OrderItem(list.getJSONObject(i)));
		}
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
