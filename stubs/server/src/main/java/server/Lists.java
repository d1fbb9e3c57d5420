/*
 * Part of the backend stand-in (see BackendServer): the list endpoints of the lists-and-shops
 * area, paging the seed's lists.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class Lists {

	private final JSONObject seed;
	/** how many shakes were drawn */
	private int shakes;

	Lists(JSONObject seed) throws JSONException {
		this.seed = seed;
	}

	/** /weshop/item/WsItemList: page CurrentPage (PageSize a page) of the seed's list ListID */
	JSONObject itemList(Map<String, String> query) throws JSONException {
		JSONArray list = seed.getJSONObject("ItemLists").optJSONArray(query.getOrDefault("ListID", ""));
		if (list == null) {
			return BackendServer.status(false, "列表不存在");
		}
		return page(list, query, "Items");
	}

	/** /weshop/shake/WsShake: draws the next of the seed's shake results, in turn */
	JSONObject shake() throws JSONException {
		JSONArray results = seed.getJSONArray("ShakeResults");
		JSONObject result = results.getJSONObject(shakes++ % results.length());
		return BackendServer.status(true, "").put("Type", result.getInt("Type")).put("Title", result.getString("Title"));
	}

	/** /weshop/item/WsCommodityDetail: the seed's commodity ID; a missing one offers the seed's other actions */
	JSONObject commodity(Map<String, String> query) throws JSONException {
		JSONObject commodity = seed.getJSONObject("Commodities").optJSONObject(query.getOrDefault("ID", ""));
		if (commodity == null) {
			JSONObject refused = BackendServer.status(false, "商品已下架");
			refused.getJSONObject("StatusInfo").put("Actions", seed.getJSONArray("CommodityGoneActions"));
			return refused;
		}
		return BackendServer.status(true, "").put("Title", commodity.getJSONObject("Info").getString("Title")).put("Content", commodity);
	}

	/** /utility/ModuleList: a page of the module Key, of image rows or of text rows */
	JSONObject moduleList(Map<String, String> query) throws JSONException {
		JSONObject module = seed.getJSONObject("Modules").optJSONObject(query.getOrDefault("Key", ""));
		if (module == null) {
			return BackendServer.status(false, "栏目不存在");
		}
		if (module.has("Primary")) {
			return page(module.getJSONArray("Primary"), query, "PrimaryItems");
		}
		return page(module.getJSONArray("Secondary"), query, "SecondaryItems");
	}

	/** the page of list that CurrentPage and PageSize ask for, under key, with its PageInfo */
	static JSONObject page(JSONArray list, Map<String, String> query, String key) throws JSONException {
		int size = Math.max(1, Integer.parseInt(query.getOrDefault("PageSize", "20")));
		int count = Math.max(1, (list.length() + size - 1) / size);
		int current = Math.min(count, Math.max(1, Integer.parseInt(query.getOrDefault("CurrentPage", "1"))));
		JSONArray items = new JSONArray();
		for (int i = (current - 1) * size; i < Math.min(list.length(), current * size); i++) {
			items.put(list.get(i));
		}
		return BackendServer.status(true, "").put(key, items)
				.put("PageInfo", new JSONObject().put("CurrentPage", current).put("PageCount", count));
	}
}
