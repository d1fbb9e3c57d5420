/*
 * Stand-in for the backend's message endpoints, part of the BackendServer stand-in: each user's
 * conversations with their unread counts (/weshop/message/WsLastList, paged, the latest first) and
 * a conversation's messages, the newest first, with the shop items they carry
 * (/weshop/message/WsMessageHistory, paged by Token; reading it clears the unread count). Each user
 * starts with copies of seed.json's "Messages" conversations; one with a "Count" stands for that many
 * numbered ones. The user is the one of the request's LoginStr.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Messages {

	private final JSONArray seed;
	/** the shop's items, which messages carry */
	private final JSONArray items;
	private final Map<String, JSONObject> users;
	private final Map<Long, List<JSONObject>> conversations = new HashMap<>();

	Messages(JSONArray seed, JSONArray items, Map<String, JSONObject> users) {
		this.seed = seed;
		this.items = items;
		this.users = users;
	}

	JSONObject lastList(Map<String, String> query) throws JSONException {
		List<JSONObject> all = conversations(query);
		int size = Math.max(1, Integer.parseInt(query.getOrDefault("PageSize", "20")));
		int current = Math.max(1, Integer.parseInt(query.getOrDefault("CurrentPage", "1")));
		JSONArray page = new JSONArray();
		for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
			JSONObject c = all.get(i);
			JSONArray messages = c.getJSONArray("Messages");
			JSONObject last = messages.length() == 0 ? new JSONObject() : messages.getJSONObject(messages.length() - 1);
			page.put(new JSONObject().put("ID", c.getLong("ID")).put("Token", c.getString("Token")).put("Title", c.getString("Title"))
					.put("Image", c.optString("Image")).put("BadgeCount", c.optInt("Unread"))
					.put("Summary", last.optString("Content")).put("Time", last.optString("Time")));
		}
		return status(page.length() > 0, page.length() > 0 ? "" : current == 1 ? "还没有会话" : "没有更多会话").put("Items", page)
				.put("PageCount", (all.size() + size - 1) / size);
	}

	JSONObject history(Map<String, String> query) throws JSONException {
		for (JSONObject c : conversations(query)) {
			if (c.getString("Token").equals(query.get("Token"))) {
				c.put("Unread", 0);
				JSONArray messages = c.getJSONArray("Messages");
				int size = Math.max(1, Integer.parseInt(query.getOrDefault("PageSize", "10")));
				int current = Math.max(1, Integer.parseInt(query.getOrDefault("CurrentPage", "1")));
				JSONArray page = new JSONArray();
				JSONArray products = new JSONArray();
				for (int i = messages.length() - 1 - (current - 1) * size; i >= 0 && i > messages.length() - 1 - current * size; i--) {
					JSONObject m = messages.getJSONObject(i);
					page.put(new JSONObject(m.toString()).put("MessageID", i + 1)
							.put("ImageUrl", m.optBoolean("Mine") ? "/images/me.png" : c.optString("Image")));
					for (int n = 0; n < items.length(); n++) {
						JSONObject item = items.getJSONObject(n);
						if (item.getLong("ItemID") == m.optLong("ProductID")) {
							products.put(new JSONObject().put("ID", item.getLong("ItemID")).put("Name", item.getString("Title"))
									.put("Image", item.getJSONArray("Pics").getString(0))
									.put("Price", new JSONObject().put("Value", item.getString("Price"))));
						}
					}
				}
				return status(page.length() > 0, page.length() > 0 ? "" : "还没有消息").put("Messages", page).put("Products", products)
						.put("PageCount", (messages.length() + size - 1) / size)
						.put("LastTime", page.length() > 0 ? page.getJSONObject(page.length() - 1).getString("Time") : "");
			}
		}
		return status(false, "没有这个会话");
	}

	/** the request's user's conversations, made from the seed on first use, the latest message first */
	private List<JSONObject> conversations(Map<String, String> query) throws JSONException {
		long userId = BackendServer.userId(users, query);
		List<JSONObject> list = conversations.get(userId);
		if (list == null) {
			list = new ArrayList<>();
			for (int i = 0; i < seed.length(); i++) {
				JSONObject c = seed.getJSONObject(i);
				for (int n = 1; n <= c.optInt("Count", 1); n++) {
					JSONObject copy = new JSONObject(c.toString()).put("ID", list.size() + 1);
					if (c.has("Count")) {
						copy.put("Token", c.getString("Token") + n).put("Title", c.getString("Title") + " " + n);
					}
					list.add(copy);
				}
			}
			list.sort((a, b) -> last(b).compareTo(last(a)));
			conversations.put(userId, list);
		}
		return list;
	}

	private static String last(JSONObject conversation) {
		JSONArray messages = conversation.optJSONArray("Messages");
		return messages.length() == 0 ? "" : messages.optJSONObject(messages.length() - 1).optString("Time");
	}

	private static JSONObject status(boolean hasMore, String message) throws JSONException {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true).put("HasMore", hasMore).put("Message", message));
	}
}
