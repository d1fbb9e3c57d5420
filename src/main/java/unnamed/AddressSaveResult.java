/*
 * Parses the add-address reply. receiverId falls back to 0 without ReceiverId, while a missing
 * StatusInfo throws JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增收货地址（WsReceiverAdd）的结果和新地址的编号
 */
public final class AddressSaveResult {
	public ActionResponse response;
	public int receiverId;

	public AddressSaveResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		response = new ActionResponse(json.getJSONObject("StatusInfo"));
		receiverId = json.optInt("ReceiverId");
	}
}
