package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 直接购买下单（WsOrderSubmit）的结果：是否要付款、订单号和付款方式
 */
public final class OrderSubmitResult2 {
	public ActionResponse status;
	public boolean needPay;
	public long tid;
	public ArrayList<Integer> payTypes = new ArrayList<Integer>();

	public OrderSubmitResult2(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		needPay = json.optBoolean("NeedPay");
		tid = json.optLong("TID");
		JSONArray types = json.optJSONArray("PayTypes");
		for (int i = 0; types != null && i < types.length(); i++) {
			payTypes.add(types.getInt(i));
		}
	}
}
