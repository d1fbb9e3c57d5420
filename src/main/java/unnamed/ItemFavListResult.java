/*
 * Parses the list of favorited items. StatusInfo is required, and the optional Items array is
 * parsed by PersonalCenterItem.list.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收藏的商品列表："StatusInfo" 和 "Items"
 */
public final class ItemFavListResult implements Serializable {
	public ActionResponse status;
	public ArrayList items;

	public ItemFavListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		items = PersonalCenterItem.list(json.optJSONArray("Items"));
	}
}
