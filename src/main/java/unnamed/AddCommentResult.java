/*
 * Parses a JSON reply text. StatusInfo is required, and getJSONObject throws JSONException without
 * it. comment stays null unless a Comment object is present.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表评论的结果：新的评论
 */
public final class AddCommentResult {
	public ActionResponse status;
	public CommentItem comment;

	public AddCommentResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		if (json.has("Comment")) {
			comment = new CommentItem(json.getJSONObject("Comment"));
		}
	}
}
