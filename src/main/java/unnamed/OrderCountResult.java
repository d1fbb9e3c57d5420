/*
 * Parses an order-count reply. StatusInfo is required, and getJSONObject throws JSONException
 * without it, while each count uses optInt, so a missing count reads as 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各状态订单的数量（wsordernumber）：待付款、待发货、待收货、待评价、退款
 */
public final class OrderCountResult {
	public ActionResponse response;
	public int payCount;
	public int shipCount;
	public int receiveCount;
	public int commentCount;
	public int refundCount;

	public OrderCountResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		response = new ActionResponse(json.getJSONObject("StatusInfo"));
		payCount = json.optInt("PayCount");
		shipCount = json.optInt("ShipCount");
		receiveCount = json.optInt("ReceiveCount");
		commentCount = json.optInt("CommentCount");
		refundCount = json.optInt("RefundCount");
	}
}
