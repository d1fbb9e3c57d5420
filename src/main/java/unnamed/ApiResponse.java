/*
 * Parses a reply whose StatusInfo is required. data stays null when Data is absent, because of the
 * explicit null default. Each favorite action is built only if its key exists and is otherwise
 * null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口的结果，带下一次可用的收藏、取消收藏动作
 */
public final class ApiResponse {
	public ActionResponse status;
	public ActionItem favoriteAction;
	public ActionItem unfavoriteAction;
	/** 会员动作（签到）的说明 */
	public String data;

	public ApiResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		data = json.optString("Data", null);
		if (json.has("FavoriteAction")) {
			favoriteAction = new ActionItem(json.getJSONObject("FavoriteAction"));
		}
		if (json.has("UnfavoriteAction")) {
			unfavoriteAction = new ActionItem(json.getJSONObject("UnfavoriteAction"));
		}
	}
}
