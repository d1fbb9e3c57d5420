/*
 * Parses a content page reply. StatusInfo is required and Title defaults to "". detail is never
 * null, but detail.content stays null when Content is absent or not an object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内容页的结果："StatusInfo"，以及页面的标题 "Title" 和内容 "Content"
 */
public final class PageResult {
	public ActionResponse response;
	public Detail detail = new Detail();

	public PageResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		response = new ActionResponse(json.getJSONObject("StatusInfo"));
		detail.title = json.optString("Title");
		if (json.optJSONObject("Content") != null) {
			detail.content = new PageContent(json.optJSONObject("Content"));
		}
	}

	public static final class Detail {
		public String title;
		public PageContent content;
	}
}
