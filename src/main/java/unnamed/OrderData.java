package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单（WsMyOrders），作为 extra "Order" 传给订单界面
 */
public final class OrderData implements Serializable {
	public ActionResponse result;

	public OrderData(String text) throws JSONException {
		result = new ActionResponse(new JSONObject(text).getJSONObject("StatusInfo"));
	}
}
