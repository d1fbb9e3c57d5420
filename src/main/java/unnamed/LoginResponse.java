/*
 * Parses a login reply into its required StatusInfo plus LoginStr and UserToken, each an empty
 * string when the server leaves it out.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录（UserLogin）的结果
 */
public final class LoginResponse {
	public ActionResponse status;
	public String loginString;
	/** 手机登录（WsUserLoginByPhone）得到的用户令牌 */
	public String token;

	public LoginResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		loginString = json.optString("LoginStr");
		token = json.optString("UserToken");
	}
}
