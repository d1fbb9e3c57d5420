/*
 * Parses the order detail reply into a status, the rows, two OrderLines blocks and the order's
 * actions. A missing StatusInfo throws JSONException; a missing Items array leaves items empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情（WsOrderDetail），作为 extra "OrderDetailInfo" 传给订单详情界面：各商品和摘要行
 * （items）、摘要与合计的文字、订单的动作
 */
public final class OrderDetailData implements Serializable {
	public ActionResponse result;
	public ArrayList items = new ArrayList();
	public OrderLines summary;
	public OrderLines footer;
	public ArrayList actions;

	public OrderDetailData(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = new ActionResponse(json.getJSONObject("StatusInfo"));
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new OrderItem(list.getJSONObject(i)));
		}
		// optJSONObject gives null for an absent Summary or Footer, and OrderLines turns null into
		// empty strings, so summary and footer are never null.
		summary = new OrderLines(json.optJSONObject("Summary"));
		footer = new OrderLines(json.optJSONObject("Footer"));
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
