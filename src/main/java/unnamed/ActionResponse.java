package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 服务器返回的 "StatusInfo" 节点
 */
public final class ActionResponse implements Serializable {
	public boolean success;
	public String message;
	public int returnCode;
	public int status;
	/** 回复附带的动作（ActionItem）：有时由 AlertDialogActivity 显示第一个，失败时为可选的动作 */
	public ArrayList actions;
	/** 为 true 时不提供重试 */
	public boolean retryDisabled;

	public ActionResponse(JSONObject statusInfo) {
		success = statusInfo.optBoolean("Success");
		message = statusInfo.optString("Message");
		returnCode = statusInfo.optInt("ReturnCode");
		status = statusInfo.optInt("Status");
		actions = ActionItem.list(statusInfo.optJSONArray("Actions"));
		retryDisabled = statusInfo.optBoolean("RetryDisabled");
	}
}
