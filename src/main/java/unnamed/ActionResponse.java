package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 服务器返回的 "StatusInfo" 节点
 */
public final class ActionResponse {
	public boolean success;
	public String message;
	/** 失败时可选的动作项目 */
	public ArrayList actions;
	/** 为 true 时不提供重试 */
	public boolean retryDisabled;

	public ActionResponse(JSONObject statusInfo) {
		success = statusInfo.optBoolean("Success");
		message = statusInfo.optString("Message");
		actions = ActionItem.list(statusInfo.optJSONArray("Actions"));
		retryDisabled = statusInfo.optBoolean("RetryDisabled");
	}
}
