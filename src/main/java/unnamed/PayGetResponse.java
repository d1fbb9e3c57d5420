/*
 * Parses the reply to a payment request. StatusInfo is required.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付请求（PayGet、WsOrderPay）的结果：交给支付方式的订单信息和校验支付结果的密钥
 */
public final class PayGetResponse {
	public ActionResponse status;
	public String orderInfo;
	public String signKey;

	public PayGetResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		// The null fallback makes an absent OrderInfo null rather than empty, while signKey falls
		// back to "".
		orderInfo = json.optString("OrderInfo", null);
		signKey = json.optString("SignKey");
	}
}
