/*
 * Parses one search page. StatusInfo must exist or JSONException is thrown, and Items becomes a
 * list through PersonalCenterItem.list. PageInfo is read from an empty object when it is absent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 商城商品搜索的一页："StatusInfo"、"Items" 和 "PageInfo"
 */
public final class SearchResponse {
	public ActionResponse status;
	public ArrayList items;
	public PageInfo page;

	public SearchResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		items = PersonalCenterItem.list(json.optJSONArray("Items"));
		page = new PageInfo(json.optJSONObject("PageInfo") == null ? new JSONObject() : json.optJSONObject("PageInfo"));
	}
}
