/*
 * Parses a shipping reply into one ShippingItem per element of Items. StatusInfo is required,
 * while a missing Items leaves the list empty because the loop checks for null first.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运费计算（WsOrderCartYunfeiCalculator）的结果：每个店铺一条报价
 */
public final class ShippingResult {
	public ActionResponse status;
	public ArrayList<ShippingItem> items = new ArrayList<ShippingItem>();

	public ShippingResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ShippingItem(list.getJSONObject(i)));
		}
	}
}
