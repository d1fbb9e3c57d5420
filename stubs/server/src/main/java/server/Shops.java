/*
 * Part of the backend stand-in (see BackendServer): the shops area on the seed's "Shops": the shop
 * home (wsindex) and its item search (WsSearchItems, by category and keywords), the shops around
 * (wsloclist: by district and keyword, ten a page, the distance from the Location the app sends),
 * a shop's location detail (wslocdetails) and the friends' dynamics (WsFriendDynamicList).
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Shops {

	private final JSONObject seed;
	/** users by login string */
	private final Map<String, JSONObject> users;

	Shops(JSONObject seed, Map<String, JSONObject> users) {
		this.seed = seed;
		this.users = users;
	}

	/** /weshop/shop/wsindex: the shop home and the category of its items */
	JSONObject home() throws JSONException {
		return BackendServer.status(true, "").put("CategoryID", seed.getJSONObject("ShopHome").getLong("CategoryID"));
	}

	/** /weshop/shop/WsSearchItems: a page of the items of category cid (0: all) whose name holds keywords */
	JSONObject search(Map<String, String> query) throws JSONException {
		long cid = Long.parseLong(query.getOrDefault("cid", "0"));
		String keywords = query.getOrDefault("keywords", "");
		JSONArray items = seed.getJSONArray("Items");
		JSONArray found = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if ((cid == 0 || item.getLong("CategoryID") == cid) && item.getString("Name").contains(keywords)) {
				found.put(item);
			}
		}
		return Lists.page(found, query, "Items");
	}

	/**
	 * /weshop/shoploc/wsloclist: for a logged-in user, a page of the shops of DistrictID (0: all) whose
	 * name or address holds Keywords, nearest first when the app sends its Location ("lat,lng")
	 */
	JSONObject list(Map<String, String> query, String server) throws JSONException {
		if (users.get(query.getOrDefault("LoginStr", "")) == null) {
			return BackendServer.status(false, "请先登录");
		}
		int district = Integer.parseInt(query.getOrDefault("DistrictID", "0"));
		String keywords = query.getOrDefault("Keywords", "");
		double[] here = location(query.getOrDefault("Location", ""));
		JSONArray shops = seed.getJSONArray("Locations");
		List<JSONObject> found = new ArrayList<>();
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = shops.getJSONObject(i);
			if ((district == 0 || shop.getInt("DistrictID") == district)
					&& (shop.getString("Name").contains(keywords) || shop.getString("Address").contains(keywords))) {
				found.add(shop(shop, here, server));
			}
		}
		if (here != null) {
			found.sort((a, b) -> Double.compare(a.optDouble("Km"), b.optDouble("Km")));
		}
		JSONObject page = Lists.page(new JSONArray(found), query, "Shops");
		return page.put("DistrictList", seed.getJSONArray("Districts"))
				.put("ExtraInfo", new JSONObject().put("Title", "附近商店 (" + found.size() + ")").put("Query", keywords));
	}

	/** /weshop/shoploc/wslocdetails: the shop locId, for a logged-in user */
	JSONObject detail(Map<String, String> query, String server) throws JSONException {
		if (users.get(query.getOrDefault("LoginStr", "")) == null) {
			return BackendServer.status(false, "请先登录");
		}
		JSONArray shops = seed.getJSONArray("Locations");
		for (int i = 0; i < shops.length(); i++) {
			if (String.valueOf(shops.getJSONObject(i).getInt("ID")).equals(query.get("locId"))) {
				return BackendServer.status(true, "")
						.put("Detail", shop(shops.getJSONObject(i), location(query.getOrDefault("Location", "")), server));
			}
		}
		return BackendServer.status(false, "商店不存在");
	}

	/** /weshop/sns/WsFriendDynamicList: a page of the friends' dynamics, for a registered user */
	JSONObject friendDynamics(Map<String, String> query, String server) throws JSONException {
		if (users.get(query.getOrDefault("LoginStr", "")) == null) {
			return BackendServer.status(false, "请先登录");
		}
		JSONArray dynamics = new JSONArray(seed.getJSONArray("FriendDynamics").toString());
		for (int i = 0; i < dynamics.length(); i++) {
			JSONObject dynamic = dynamics.getJSONObject(i);
			dynamic.put("Avatar", server + dynamic.getString("Avatar"));
			JSONArray pictures = dynamic.optJSONArray("Pictures");
			for (int j = 0; pictures != null && j < pictures.length(); j++) {
				pictures.put(j, server + pictures.getString(j));
			}
		}
		return Lists.page(dynamics, query, "Dynamics");
	}

	/** a copy of the seed's shop with full addresses and its distance from here (null: unknown) */
	private static JSONObject shop(JSONObject seeded, double[] here, String server) throws JSONException {
		JSONObject shop = new JSONObject(seeded.toString());
		shop.put("ImageUrl", server + shop.getString("ImageUrl")).put("Url", server + shop.getString("Url"));
		if (here != null) {
			double km = distance(here[0], here[1], shop.getDouble("Lat"), shop.getDouble("Lng"));
			shop.put("Km", km).put("Distance", String.format("%.1fkm", km));
		}
		return shop;
	}

	private static double[] location(String text) {
		String[] parts = text.split(",");
		if (parts.length != 2) {
			return null;
		}
		try {
			return new double[] { Double.parseDouble(parts[0]), Double.parseDouble(parts[1]) };
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** great-circle distance in km */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
