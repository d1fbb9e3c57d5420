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
	/** 模块页面的结果：done 为 false 时在列表框中选择 items 的一项，hasMore 时还有更多 */
	public boolean done;
	public ArrayList items;
	public boolean hasMore;

	public ActionResponse(JSONObject statusInfo) {
		success = statusInfo.optBoolean("Success");
		message = statusInfo.optString("Message");
	}
}
