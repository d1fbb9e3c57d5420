/*
 * Reads title and summary as empty-defaulting strings and wraps the optional Action object in an
 * ActionItem.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 栏目列表的文字项
 */
public final class SecondaryListItem {
	public String title;
	public String summary;
	public ActionItem action;

	public SecondaryListItem(JSONObject json) {
		title = json.optString("Title");
		summary = json.optString("Summary");
		action = new ActionItem(json.optJSONObject("Action"));
	}
}
