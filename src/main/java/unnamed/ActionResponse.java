package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 服务器返回的 "StatusInfo" 节点
 */
public final class ActionResponse implements Serializable {
	public boolean success;
	public String message;

	public ActionResponse(JSONObject statusInfo) {
		success = statusInfo.optBoolean("Success");
		message = statusInfo.optString("Message");
	}
}
