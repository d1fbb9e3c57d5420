/*
 * Reads three text lines from a JSON object. A null object is replaced by an empty one, so absent
 * lines become empty strings rather than null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 订单详情的几行文字（摘要、合计）
 */
public final class OrderLines implements Serializable {
	public String line1;
	public String line2;
	public String line3;

	public OrderLines(JSONObject json) {
		json = json == null ? new JSONObject() : json;
		line1 = json.optString("Line1");
		line2 = json.optString("Line2");
		line3 = json.optString("Line3");
	}
}
