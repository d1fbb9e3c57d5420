/*
 * Parses the auto-registration reply. StatusInfo is required and getJSONObject throws
 * JSONException without it, while the login string, user name and password default to empty
 * strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动注册（UserRegAuto）的结果
 */
public final class RegisterResult {
	public ActionResponse response;
	public String loginString;
	public String username;
	public String password;

	public RegisterResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		response = new ActionResponse(json.getJSONObject("StatusInfo"));
		loginString = json.optString("LoginStr");
		username = json.optString("UserName");
		password = json.optString("Password");
	}
}
