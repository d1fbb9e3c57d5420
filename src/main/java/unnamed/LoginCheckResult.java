/*
 * Parses the login-check reply: a missing StatusInfo makes the constructor throw JSONException,
 * while a missing UserID, UserName or UserToken becomes an empty string.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录检查（WsUserLoginCheck）的结果
 */
public final class LoginCheckResult {
	public ActionResponse status;
	public String userId;
	public String userName;
	public String userToken;

	public LoginCheckResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		userId = json.optString("UserID");
		userName = json.optString("UserName");
		userToken = json.optString("UserToken");
	}
}
