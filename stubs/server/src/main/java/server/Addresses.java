/*
 * Part of the backend stand-in (see BackendServer): each user's receiver addresses (add, modify,
 * make default, list) and the three-level area tree of seed.json's "Cities" (provinces under 1,
 * cities under them, districts under those). A receiver keeps its province, city and district,
 * and its AreaId (the district) is the area that prices and shipping are reckoned for.
 */
package server;

import static server.BackendServer.status;
import static server.BackendServer.userId;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Addresses {

	private final JSONArray cities;
	private final Map<String, JSONObject> users;
	/** each user's receivers, oldest first */
	private final Map<Long, List<JSONObject>> receivers = new HashMap<>();
	private int nextId = 1;

	Addresses(JSONArray cities, Map<String, JSONObject> users) {
		this.cities = cities;
		this.users = users;
	}

	/** /weshop/user/WsCityList?ParentID=: the areas under ParentID */
	JSONObject cityList(Map<String, String> query) throws JSONException {
		JSONArray list = new JSONArray();
		for (int i = 0; i < cities.length(); i++) {
			if (String.valueOf(cities.getJSONObject(i).getInt("Parent")).equals(query.get("ParentID"))) {
				list.put(new JSONObject().put("ID", cities.getJSONObject(i).getInt("ID"))
						.put("Name", cities.getJSONObject(i).getString("Name")));
			}
		}
		return status(true, "").put("Cities", list);
	}

	/** /weshop/user/WsReceiverList: the user's receivers */
	JSONObject list(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		return status(true, "").put("Receivers", new JSONArray(receivers.getOrDefault(userId, List.of())));
	}

	/** /weshop/user/WsReceiverAdd: a new receiver; its ReceiverId in the answer */
	JSONObject add(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		JSONObject receiver = new JSONObject().put("ReceiverId", nextId);
		String error = fill(receiver, query);
		if (error != null) {
			return status(false, error);
		}
		nextId++;
		List<JSONObject> list = receivers.computeIfAbsent(userId, k -> new ArrayList<>());
		list.add(receiver);
		makeDefault(list, receiver);
		return status(true, "地址已保存").put("ReceiverId", receiver.getInt("ReceiverId"));
	}

	/** /weshop/user/WsReceiverEdit?ReceiverId=: changes the user's receiver, or makes it the default */
	JSONObject edit(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		List<JSONObject> list = receivers.getOrDefault(userId, List.of());
		for (JSONObject receiver : list) {
			if (String.valueOf(receiver.getInt("ReceiverId")).equals(query.get("ReceiverId"))) {
				JSONObject changed = new JSONObject(receiver.toString());
				String error = fill(changed, query);
				if (error != null) {
					return status(false, error);
				}
				list.set(list.indexOf(receiver), changed);
				makeDefault(list, changed);
				return status(true, "地址已修改");
			}
		}
		return status(false, "地址不存在");
	}

	/** the query's fields into receiver; the error, or null when they are whole and the area is one path of the tree */
	private String fill(JSONObject receiver, Map<String, String> query) throws JSONException {
		JSONObject province = city(query.get("Province"), 1);
		JSONObject city = province == null ? null : city(query.get("City"), province.getInt("ID"));
		JSONObject district = city == null ? null : city(query.get("District"), city.getInt("ID"));
		if (district == null) {
			return "请选择省、市、区";
		}
		for (String field : new String[] { "address", "receiverName", "mobileNumber" }) {
			if (query.getOrDefault(field, "").trim().isEmpty()) {
				return "请填写完整的收货信息";
			}
		}
		receiver.put("Province", province.getInt("ID")).put("City", city.getInt("ID"))
				.put("District", district.getInt("ID")).put("AreaId", district.getInt("ID"))
				.put("PostCode", query.getOrDefault("postCode", "")).put("Address", query.get("address"))
				.put("FullAddress", province.getString("Name") + " " + city.getString("Name") + " "
						+ district.getString("Name") + " " + query.get("address"))
				.put("ReceiverName", query.get("receiverName")).put("MobileNumber", query.get("mobileNumber"))
				.put("AreaCode", query.getOrDefault("areaCode", "")).put("PhoneNumber", query.getOrDefault("phoneNumber", ""))
				.put("PhoneExt", query.getOrDefault("phoneExt", ""))
				.put("IsDefault", "true".equals(query.get("IsDefault")));
		return null;
	}

	/** a default receiver is the only one */
	/** the user's receivers, for the order endpoints */
	List<JSONObject> of(long userId) {
		return receivers.getOrDefault(userId, List.of());
	}

	private static void makeDefault(List<JSONObject> list, JSONObject receiver) throws JSONException {
		if (receiver.getBoolean("IsDefault")) {
			for (JSONObject other : list) {
				other.put("IsDefault", other == receiver);
			}
		}
	}

	/** the area id under parent, or null */
	private JSONObject city(String id, int parent) throws JSONException {
		for (int i = 0; i < cities.length(); i++) {
			JSONObject city = cities.getJSONObject(i);
			if (String.valueOf(city.getInt("ID")).equals(id) && city.getInt("Parent") == parent) {
				return city;
			}
		}
		return null;
	}
}
