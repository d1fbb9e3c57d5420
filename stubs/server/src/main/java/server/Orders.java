/*
 * Stand-in for the backend's order store, part of the BackendServer stand-in: the orders that the
 * cart checkout and the direct buy submit, in memory, each a JSONObject with its TID and its
 * buyer's UID beside the fields that the order endpoints (submit, pay, my orders, detail) read
 * and change. Each user starts with copies of seed.json's "Orders", "Count" copies of each (one
 * when not given).
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Orders {

	/** every order by its TID, oldest first */
	private final Map<Long, JSONObject> byTid = new LinkedHashMap<>();
	private long nextTid = 1001;
	private final JSONArray seed;
	/** the users that have their copies of the seed's orders */
	private final Set<Long> seeded = new HashSet<>();

	Orders(JSONArray seed) {
		this.seed = seed;
	}

	/** stores the order as the user's, giving it the next TID */
	JSONObject add(long userId, JSONObject order) throws JSONException {
		seed(userId);
		order.put("TID", nextTid).put("UID", userId);
		byTid.put(nextTid++, order);
		return order;
	}

	/** the order of that TID, or null */
	JSONObject find(long tid) {
		return byTid.get(tid);
	}

	/** the user's orders, newest first */
	List<JSONObject> of(long userId) throws JSONException {
		seed(userId);
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject order : byTid.values()) {
			if (order.optLong("UID") == userId) {
				list.add(0, order);
			}
		}
		return list;
	}

	private void seed(long userId) throws JSONException {
		if (seeded.add(userId)) {
			for (int i = 0; i < seed.length(); i++) {
				for (int n = 0; n < seed.getJSONObject(i).optInt("Count", 1); n++) {
					add(userId, new JSONObject(seed.getJSONObject(i).toString()));
				}
			}
		}
	}
}
