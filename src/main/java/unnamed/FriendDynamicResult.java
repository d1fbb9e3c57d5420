/*
 * Parses the friends' activity feed. A "StatusInfo" object is required. "Dynamics" is optional,
 * but each of its entries must be a JSON object, or getJSONObject throws.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 好友动态："StatusInfo" 和 "Dynamics"
 */
public final class FriendDynamicResult implements Serializable {
	public ActionResponse status;
	public ArrayList<FriendDynamicItem> dynamics = new ArrayList<FriendDynamicItem>();

	public FriendDynamicResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Dynamics");
		for (int i = 0; array != null && i < array.length(); i++) {
			dynamics.add(new FriendDynamicItem(array.getJSONObject(i)));
		}
	}
}
