/*
 * Parses one page of conversations. StatusInfo is required; Items is optional and gives an empty
 * list when absent, and PageCount reads as 0 when missing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 一页会话；status.hasMore 为 false 时这一页没有会话，显示 status.message
 */
public final class LastListResult {
	public ActionResponse status;
	public ArrayList items = new ArrayList();
	public int pageCount;

	public LastListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		// Overrides status.hasMore with StatusInfo's HasMore, which is false when absent.
		status.hasMore = json.getJSONObject("StatusInfo").optBoolean("HasMore");
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new LastListItem(array.getJSONObject(i)));
		}
		pageCount = json.optInt("PageCount");
	}
}
