/*
 * Parses the reply to adding or removing a favourite. A "StatusInfo" object is required, and
 * picItem stays null unless "PicItem" is present.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏、取消收藏商品的结果；picItem 为当前用户的头像
 */
public final class FavResponse {
	public ActionResponse status;
	public WeShopPicItem picItem;

	public FavResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		if (json.has("PicItem")) {
			picItem = new WeShopPicItem(json.getJSONObject("PicItem"));
		}
	}
}
