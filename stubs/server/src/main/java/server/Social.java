/*
 * Part of the backend stand-in (see BackendServer): microblog posts with their reposts and comments
 * paged, and the person pages with their feeds, on the in-memory data from seed.json ("Social").
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class Social {

	private final JSONObject users;
	private final JSONObject posts;
	private final JSONObject feeds;
	private final int pageSize;
	/** the registered accounts, by login string */
	private final Map<String, JSONObject> accounts;

	Social(JSONObject seed, Map<String, JSONObject> accounts) throws JSONException {
		this.accounts = accounts;
		users = seed.getJSONObject("Users");
		posts = seed.getJSONObject("Posts");
		feeds = seed.getJSONObject("Feeds");
		pageSize = seed.getInt("PageSize");
	}

	/** whether a content page request asks for a post ("Url" weibo/id) or a person ("Person") */
	boolean owns(Map<String, String> query) {
		return query.getOrDefault("Url", "").startsWith("weibo/") || query.containsKey("Person");
	}

	/** the page of a post or a person: its "Html" is the post's detail or the person's feed, as JSON */
	JSONObject page(Map<String, String> query) throws JSONException {
		if (query.containsKey("Person")) {
			String id = query.get("Person");
			if (!users.has(id)) {
				return status(false, "没有这个人", false);
			}
			JSONArray feed = new JSONArray();
			JSONArray seeded = feeds.optJSONArray(id) == null ? new JSONArray() : feeds.getJSONArray(id);
			for (int i = 0; i < seeded.length(); i++) {
				JSONObject entry = seeded.getJSONObject(i);
				feed.put(new JSONObject().put("Avatar", users.getJSONObject(id).getString("Avatar"))
						.put("NickName", users.getJSONObject(id).getString("Name")).put("CreateTime", entry.getString("Time"))
						.put("Image", entry.optString("Image")).put("Operations", entry.getString("Operations"))
						.putOpt("Product", entry.optJSONObject("Product")).put("Action", postAction(entry.getString("Post"))));
			}
			return status(true, "", false).put("Title", users.getJSONObject(id).getString("Name"))
					.put("Html", new JSONObject().put("Feed", feed).toString());
		}
		String id = query.get("Url").substring("weibo/".length());
		if (!posts.has(id)) {
			return status(false, "微博不存在", false);
		}
		JSONObject detail = new JSONObject().put("Weibo", post(id))
				.put("Reposts", replies(id, "Reposts", 1)).put("Comments", replies(id, "Comments", 1))
				.put("CommentAction", form(id, "评论", "WeiboComment"))
				.put("RepostAction", form(id, "转发", "WeiboRepost"));
		return status(true, "", false).put("Title", users.getJSONObject(posts.getJSONObject(id).getString("User"))
				.getString("Name") + "的微博").put("Html", detail.toString());
	}

	/** one page of a post's reposts or comments; "ID" is the list ("1/Comments"), as the post's NextPage gives it */
	JSONObject more(Map<String, String> query) throws JSONException {
		String[] list = query.getOrDefault("ID", "").split("/");
		if (list.length != 2 || !posts.has(list[0]) || posts.getJSONObject(list[0]).optJSONArray(list[1]) == null) {
			return status(false, "微博不存在", true);
		}
		int page = Integer.parseInt(query.getOrDefault("Page", "1"));
		JSONObject replies = replies(list[0], list[1], page);
		JSONObject result = new JSONObject().put("Items", replies.getJSONArray("Items"));
		if (replies.has("NextPage")) {
			result.put("Next", replies.getString("NextPage"));
		}
		return status(true, "", false).put("Weibo", new JSONObject().put("Replies", result))
				.put("Page", new JSONObject().put("Current", page));
	}

	/** whether an action form's request comments on or reposts a post */
	boolean ownsAction(Map<String, String> query) {
		return query.getOrDefault("Action", "").startsWith("Weibo");
	}

	/** the request's user comments on ("WeiboComment") or reposts ("WeiboRepost") the post "Extra" with "Content" */
	JSONObject action(Map<String, String> query) throws JSONException {
		JSONObject account = accounts.get(query.getOrDefault("LoginStr", ""));
		JSONObject post = posts.optJSONObject(query.getOrDefault("Extra", ""));
		String list = query.get("Action").equals("WeiboComment") ? "Comments" : "Reposts";
		if (account == null) {
			return status(false, "请先登录", true);
		}
		if (post == null) {
			return status(false, "微博不存在", true);
		}
		if (query.getOrDefault("Content", "").trim().isEmpty()) {
			return status(false, "请输入内容", false);
		}
		String name = account.getString("UserName");
		if (!users.has(name)) {
			users.put(name, new JSONObject().put("Name", name).put("Avatar", "/images/user.png"));
		}
		post.getJSONArray(list).put(new JSONObject().put("User", name)
				.put("Contents", new JSONArray().put(query.get("Content"))));
		return status(true, list.equals("Comments") ? "评论成功" : "转发成功", false);
	}

	private JSONObject post(String id) throws JSONException {
		JSONObject post = posts.getJSONObject(id);
		JSONObject weibo = entry(post).put("Footer", post.getString("Footer"))
				.put("RepostCount", post.getJSONArray("Reposts").length())
				.put("CommentCount", post.getJSONArray("Comments").length());
		if (post.has("Retweeted")) {
			weibo.put("Retweeted", post(post.getString("Retweeted")));
		}
		return weibo;
	}

	/** a post, repost or comment: author (opening the person page), text in parts and image */
	private JSONObject entry(JSONObject seeded) throws JSONException {
		JSONObject user = users.getJSONObject(seeded.getString("User"));
		JSONArray contents = new JSONArray();
		for (int i = 0; i < seeded.getJSONArray("Contents").length(); i++) {
			contents.put(new JSONObject().put("Text", seeded.getJSONArray("Contents").getString(i)));
		}
		return new JSONObject().put("User", new JSONObject().put("Name", user.getString("Name"))
				.put("Avatar", user.getString("Avatar")).put("SmallAvatar", user.getString("Avatar"))
				.put("Action", new JSONObject().put("Type", 305).put("Title", user.getString("Name"))
						.put("Extra", "&Person=" + seeded.getString("User"))))
				.put("Contents", contents).putOpt("Image", seeded.optString("Image", null));
	}

	private JSONObject replies(String id, String list, int page) throws JSONException {
		JSONArray all = posts.getJSONObject(id).getJSONArray(list);
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(all.length(), page * pageSize); i++) {
			items.put(entry(all.getJSONObject(i)));
		}
		JSONObject replies = new JSONObject().put("Items", items);
		if (page * pageSize < all.length()) {
			replies.put("NextPage", id + "/" + list);
		}
		return replies;
	}

	private static JSONObject postAction(String id) throws JSONException {
		return new JSONObject().put("Type", 304).put("Title", "微博").put("Url", "weibo/" + id);
	}

	/** the action form that comments on or reposts a post */
	private static JSONObject form(String id, String title, String action) throws JSONException {
		return new JSONObject().put("Type", 303).put("Title", title).put("Action", action).put("Extra", id)
				.put("Form", new JSONObject().put("Input", title).toString());
	}

	private static JSONObject status(boolean success, String message, boolean retryDisabled) throws JSONException {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message)
				.put("Actions", new JSONArray()).put("RetryDisabled", retryDisabled));
	}
}
