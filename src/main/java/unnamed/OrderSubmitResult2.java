/*
 * Parses the direct-buy submit reply. StatusInfo is required; NeedPay defaults to false, TID to 0
 * and TIDs to "".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直接购买下单（WsOrderSubmit）的结果：是否要付款、订单号和付款方式
 */
public final class OrderSubmitResult2 {
	public ActionResponse status;
	public boolean needPay;
	public long tid;
	/** 购物车结算的订单号，逗号分隔 */
	public String tids;
	/** 付款方式（JSON 数组文本，每项 PayType 与 Name） */
	public String payTypes;

	public OrderSubmitResult2(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		needPay = json.optBoolean("NeedPay");
		tid = json.optLong("TID");
		tids = json.optString("TIDs");
		// PayTypes is kept as JSON array text, and "[]" when absent, so a consumer can always
		// parse it as an array; a PayTypes value that is not an array throws.
		payTypes = json.has("PayTypes") ? json.getJSONArray("PayTypes").toString() : "[]";
	}
}
