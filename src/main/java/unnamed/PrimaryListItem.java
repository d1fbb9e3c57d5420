/*
 * Builds one image-and-text entry from a JSON object. Title, summary and image address are read
 * with optString, so a missing key gives an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 栏目列表的图文项
 */
public final class PrimaryListItem {
	public String title;
	public String summary;
	public String imageUrl;
	public ActionItem action;

	public PrimaryListItem(JSONObject json) {
		title = json.optString("Title");
		summary = json.optString("Summary");
		imageUrl = json.optString("Image");
		action = new ActionItem(json.optJSONObject("Action"));
	}
}
