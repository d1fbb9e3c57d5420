/*
 * Parses one page of the reading screen from JSON. Every key is optional. Strings default to "",
 * pageCount defaults to 1, and action items go into the inherited actionItems field.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 阅读界面的一页内容：标题、HTML、原网页地址、页数和页中的动作项目
 */
public final class ContentPageInfo extends PageData {
	public ActionResponse response;
	public String title;
	public String html;
	/** 原网页地址，没有时为 "" */
	public String webUrl;
	public int pageCount;

	public ContentPageInfo(JSONObject json) {
		response = new ActionResponse(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		html = json.optString("Html");
		webUrl = json.optString("WebUrl");
		pageCount = json.optInt("PageCount", 1);
		actionItems = ActionItem.list(json.optJSONArray("ActionItems"));
	}
}
