/*
 * Stand-in for the backend's coupon endpoints, part of the BackendServer stand-in: the user's
 * coupons, paged (/weshop/coupon/wsusercouponlist; ft=-2 lists the returned ones), claim by code
 * (WsDrawCoupon: a known code gives its coupon once, waiting to be accepted) and accept or return
 * a claimed coupon (WsAcceptCoupon, WsRejectCoupon), on in-memory data seeded from seed.json's
 * "Coupons". Each user starts with each kind's Count coupons; the user is the one of the
 * request's LoginStr.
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

final class Coupons {

	/** states of a user's coupon */
	private static final int WAITING = 0, ACCEPTED = 1, RETURNED = -1;

	private final JSONObject seed;
	/** the shop's seed, whose items are the coupons' wares */
	private final JSONObject shop;
	private final Map<String, JSONObject> users;
	/** each user's coupons: LogID, Kind, State, Code */
	private final Map<Long, List<JSONObject>> owned = new HashMap<>();
	private int nextLogId = 1;

	Coupons(JSONObject seed, JSONObject shop, Map<String, JSONObject> users) {
		this.seed = seed;
		this.shop = shop;
		this.users = users;
	}

	JSONObject list(Map<String, String> query) throws JSONException {
		List<JSONObject> coupons = coupons(query);
		JSONArray page = new JSONArray();
		if ("-2".equals(query.get("ft"))) {
			for (JSONObject coupon : coupons) {
				if (coupon.getInt("State") == RETURNED) {
					page.put(coupon(coupon));
				}
			}
			return status(true, "").put("Coupons", page);
		}
		List<JSONObject> accepted = new ArrayList<>();
		JSONArray waiting = new JSONArray();
		for (JSONObject coupon : coupons) {
			if (coupon.getInt("State") == ACCEPTED) {
				accepted.add(coupon);
			} else if (coupon.getInt("State") == WAITING) {
				waiting.put(coupon(coupon));
			}
		}
		int size = Math.max(1, Integer.parseInt(query.getOrDefault("PageSize", "20")));
		int pageCount = Math.max(1, (accepted.size() + size - 1) / size);
		int current = Math.min(pageCount, Math.max(1, Integer.parseInt(query.getOrDefault("CurrentPage", "1"))));
		for (int i = (current - 1) * size; i < Math.min(accepted.size(), current * size); i++) {
			page.put(coupon(accepted.get(i)));
		}
		return status(true, "").put("Coupons", page).put("ExtraCoupons", current == pageCount ? waiting : new JSONArray())
				.put("PageInfo", new JSONObject().put("CurrentPage", current).put("PageCount", pageCount));
	}

	JSONObject draw(Map<String, String> query) throws JSONException {
		String code = query.getOrDefault("key", "").trim();
		JSONArray kinds = seed.getJSONArray("Kinds");
		for (int i = 0; i < kinds.length(); i++) {
			if (code.equalsIgnoreCase(kinds.getJSONObject(i).optString("Code"))) {
				List<JSONObject> coupons = coupons(query);
				for (JSONObject coupon : coupons) {
					if (code.equalsIgnoreCase(coupon.optString("Code"))) {
						return status(false, "这个优惠码已经领取过了");
					}
				}
				JSONObject coupon = add(coupons, i, WAITING).put("Code", code);
				return status(true, "领取成功").put("Coupon", coupon(coupon));
			}
		}
		return status(false, "优惠码无效");
	}

	/** accepts (accept) or returns a claimed coupon that waits for it */
	JSONObject answer(Map<String, String> query, boolean accept) throws JSONException {
		for (JSONObject coupon : coupons(query)) {
			if (String.valueOf(coupon.getInt("LogID")).equals(query.get("logId")) && coupon.getInt("State") == WAITING) {
				coupon.put("State", accept ? ACCEPTED : RETURNED);
				return status(true, accept ? "已接受" : "已退回");
			}
		}
		return status(false, "没有待接受的这张优惠券");
	}

	/** the request's user's coupons, made from the seed on first use */
	private List<JSONObject> coupons(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		List<JSONObject> coupons = owned.get(userId);
		if (coupons == null) {
			coupons = new ArrayList<>();
			JSONArray kinds = seed.getJSONArray("Kinds");
			for (int i = 0; i < kinds.length(); i++) {
				for (int n = 0; n < kinds.getJSONObject(i).optInt("Count"); n++) {
					add(coupons, i, ACCEPTED);
				}
			}
			owned.put(userId, coupons);
		}
		return coupons;
	}

	private JSONObject add(List<JSONObject> coupons, int kind, int state) throws JSONException {
		JSONObject coupon = new JSONObject().put("LogID", nextLogId++).put("Kind", kind).put("State", state);
		coupons.add(coupon);
		return coupon;
	}

	/** a coupon as the app reads it: its kind's fields, its ware and the action that opens the ware */
	private JSONObject coupon(JSONObject owned) throws JSONException {
		JSONObject coupon = new JSONObject(seed.getJSONArray("Kinds").getJSONObject(owned.getInt("Kind")).toString());
		coupon.remove("Count");
		coupon.remove("Code");
		coupon.put("LogID", owned.getInt("LogID"));
		String ware = null;
		JSONArray items = shop.getJSONArray("Items");
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).getInt("ItemID") == coupon.optInt("WareID")) {
				ware = items.getJSONObject(i).getString("Title");
			}
		}
		if (ware != null) {
			coupon.put("Ware", new JSONObject().put("Title", ware)).put("Action", new JSONObject().put("Type", 220)
					.put("ActionParam", "ItemID=" + coupon.getInt("WareID")).put("Title", ware).put("KeepHistory", true));
		}
		return coupon;
	}
}
