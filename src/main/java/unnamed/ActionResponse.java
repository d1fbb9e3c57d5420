/*
 * Copies the server's StatusInfo object into public fields. The opt getters turn missing keys into
 * false, empty text or 0 instead of throwing. The statusInfo argument must not be null. The
 * constructor leaves done, items and hasMore unset.
 */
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
	public int returnCode;
	public int status;
	/** 回复附带的动作（ActionItem）：有时由 AlertDialogActivity 显示第一个，失败时为可选的动作 */
	public ArrayList actions;
	/** 为 true 时不提供重试 */
	public boolean retryDisabled;
	/** 模块页面的结果：done 为 false 时在列表框中选择 items 的一项，hasMore 时还有更多 */
	public boolean done;
	public ArrayList items;
	public boolean hasMore;

	public ActionResponse(JSONObject statusInfo) {
		success = statusInfo.optBoolean("Success");
		message = statusInfo.optString("Message");
		returnCode = statusInfo.optInt("ReturnCode");
		status = statusInfo.optInt("Status");
		// Actions is null when absent, and it is handed to ActionItem.list as is.
		actions = ActionItem.list(statusInfo.optJSONArray("Actions"));
		retryDisabled = statusInfo.optBoolean("RetryDisabled");
	}
}
