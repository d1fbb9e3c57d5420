package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录（UserLogin）的结果
 */
public final class LoginResponse {
	public ActionResponse status;
	public String loginString;

	public LoginResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		loginString = json.optString("LoginStr");
	}
}
