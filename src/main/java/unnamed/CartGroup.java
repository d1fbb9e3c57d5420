/*
 * Parses one shop's group of cart items, where Items is required. Each CartItem is stamped with
 * the group's id, name and info, so rows can be matched back to their shop by groupId.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车中一个店铺的商品
 */
public final class CartGroup implements Serializable {
	public int id;
	public String name;
	public String info;
	public ArrayList<CartItem> items = new ArrayList<CartItem>();

	public CartGroup(JSONObject json) throws JSONException {
		id = json.optInt("ID");
		name = json.optString("Name");
		info = json.optString("Info");
		JSONArray array = json.getJSONArray("Items");
		for (int i = 0; i < array.length(); i++) {
			CartItem item = new CartItem(array.getJSONObject(i));
			item.groupId = id;
			item.groupName = name;
			item.groupInfo = info;
			items.add(item);
		}
	}
}
