/*
 * Wraps the StatusInfo object of a form submission's JSON reply in an ActionResponse.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 动作表单提交的结果
 */
public final class ActionTaskResult {
	public ActionResponse response;

	public ActionTaskResult(JSONObject json) {
		// optJSONObject gives null when StatusInfo is absent, and ActionResponse reads its
		// argument directly.
		response = new ActionResponse(json.optJSONObject("StatusInfo"));
	}
}
