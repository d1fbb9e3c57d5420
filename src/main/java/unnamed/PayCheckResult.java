/*
 * Parses a pay-check reply. StatusInfo is required, and an absent Paid key counts as not paid.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单是否已付款（WsOrderPayCheck）
 */
public final class PayCheckResult {
	public ActionResponse status;
	public boolean paid;

	public PayCheckResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		paid = json.optBoolean("Paid");
	}
}
