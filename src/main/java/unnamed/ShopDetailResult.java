/*
 * Parses a shop detail reply, with StatusInfo required. A ShopItem is built only when the status
 * reports success and Detail is an object; otherwise detail stays null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 门店详情："StatusInfo" 和 "Detail"；失败时 detail 为 null
 */
public final class ShopDetailResult implements Serializable {
	public ActionResponse status;
	public ShopItem detail;

	public ShopDetailResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		if (status.success && json.optJSONObject("Detail") != null) {
			detail = new ShopItem(json.optJSONObject("Detail"));
		}
	}
}
