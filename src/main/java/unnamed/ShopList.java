/*
 * Parses one page of nearby shops, with StatusInfo required. PageInfo is read only when present,
 * so pageInfo may be null. Shops and DistrictList fill their lists when present, and ExtraInfo
 * falls back to an empty object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 附近商店的一页："StatusInfo"、"Shops"、"PageInfo"、可选的区域 "DistrictList" 和 "ExtraInfo"
 */
public final class ShopList implements Serializable {
	public ActionResponse status;
	public PageInfo pageInfo;
	/**
	 * Holds ShopItem objects; both lists start empty, so missing arrays give empty lists rather
	 * than null.
	 */
	public ArrayList shops = new ArrayList();
	public ArrayList<CityItem> districts = new ArrayList<CityItem>();
	public Extras extras;

	public ShopList(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		if (json.optJSONObject("PageInfo") != null) {
			pageInfo = new PageInfo(json.optJSONObject("PageInfo"));
		}
		JSONArray array = json.optJSONArray("Shops");
		for (int i = 0; array != null && i < array.length(); i++) {
			shops.add(new ShopItem(array.getJSONObject(i)));
		}
		array = json.optJSONArray("DistrictList");
		for (int i = 0; array != null && i < array.length(); i++) {
			districts.add(new CityItem(array.getJSONObject(i)));
		}
		extras = new Extras(json.optJSONObject("ExtraInfo") == null ? new JSONObject() : json.optJSONObject("ExtraInfo"));
	}

	/**
	 * 列表的附加信息：界面标题和服务器所用的搜索词
	 */
	public static final class Extras implements Serializable {
		/**
		 * Both values default to empty strings when ExtraInfo or its keys are missing.
		 */
		public String title;
		public String query;

		Extras(JSONObject json) {
			title = json.optString("Title");
			query = json.optString("Query");
		}
	}
}
