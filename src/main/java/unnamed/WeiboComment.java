/*
 * Keeps the Text of one JSON object, or an empty string when the key is absent.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 微博正文的一段
 */
public final class WeiboComment {
	public String text;

	public WeiboComment(JSONObject json) {
		text = json.optString("Text");
	}
}
