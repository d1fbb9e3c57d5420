/*
 * Parses a shake reply. StatusInfo is required and throws JSONException if missing, while Type
 * defaults to 0 and Title to an empty string.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摇一摇的结果："StatusInfo"，结果的版式 "Type"（11、12、18、19）和文字 "Title"
 */
public final class ShakeResult {
	public ActionResponse status;
	public int type;
	public String title;

	public ShakeResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		type = json.optInt("Type");
		title = json.optString("Title");
	}
}
