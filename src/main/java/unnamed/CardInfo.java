/*
 * Parses a map-card reply in which StatusInfo is required. When the Card object is missing, the
 * card fields keep their empty-string defaults, so callers never see null there.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图名片（MapCard）：id 为名片图片的路径
 */
public final class CardInfo {
	public ActionResponse status;
	public String id = "";
	public String title = "";
	public String subtitle = "";
	public String address = "";
	public String phone = "";

	public CardInfo(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		JSONObject card = json.optJSONObject("Card");
		if (card != null) {
			id = card.optString("Image");
			title = card.optString("Title");
			subtitle = card.optString("Subtitle");
			address = card.optString("Address");
			phone = card.optString("Phone");
		}
	}
}
