/*
 * Parses one page of the order list from JSON text. StatusInfo is required, PageCount defaults to
 * 0, and each object in Orders becomes an OrderGroup in the same order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单（WsMyOrders）的一页，作为 extra "Order" 传给订单界面
 */
public final class OrderData implements Serializable {
	public ActionResponse result;
	public int pageCount;
	/** 本页的订单（OrderGroup） */
	public ArrayList orders = new ArrayList();

	public OrderData(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = new ActionResponse(json.getJSONObject("StatusInfo"));
		pageCount = json.optInt("PageCount");
		JSONArray list = json.optJSONArray("Orders");
		// The null check in the loop condition turns a missing Orders array into an empty list
		// instead of an exception.
		for (int i = 0; list != null && i < list.length(); i++) {
			orders.add(new OrderGroup(list.getJSONObject(i)));
		}
	}
}
