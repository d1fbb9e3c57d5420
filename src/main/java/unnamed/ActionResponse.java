package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 服务器返回的 "StatusInfo" 节点
 */
public final class ActionResponse implements Serializable {
	public boolean success;
	public String message;
	/** 失败时可选的动作项目 */
	public ArrayList actionItems;
	/** 失败时不提供重试 */
	public boolean retryDisabled;

	public ActionResponse(JSONObject statusInfo) {
		success = statusInfo.optBoolean("Success");
		message = statusInfo.optString("Message");
		actionItems = ActionItem.list(statusInfo.optJSONArray("ActionItems"));
		retryDisabled = statusInfo.optBoolean("NoRetry");
	}
}
