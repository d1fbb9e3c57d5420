/*
 * Wraps the required StatusInfo of a password-change reply; a missing StatusInfo throws
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码（UserPswEdit）的结果
 */
public final class ChangePasswordResponse {
	public ActionResponse status;

	public ChangePasswordResponse(String text) throws JSONException {
		status = new ActionResponse(new JSONObject(text).getJSONObject("StatusInfo"));
	}
}
