/*
 * Part of the backend stand-in (see BackendServer): the content reader's pages, the action form's
 * endpoint and the web pages the embedded page opens, on the in-memory data from seed.json.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Content {

	private final JSONObject contents;
	private final JSONObject actions;
	private final JSONObject pages;
	/** the forms accepted, oldest first */
	final List<Map<String, String>> posts = new ArrayList<>();

	Content(JSONObject seed) throws JSONException {
		contents = seed.getJSONObject("Contents");
		actions = seed.getJSONObject("Actions");
		pages = seed.getJSONObject("Pages");
	}

	/**
	 * one page of the content under "Url"; NoOptimize=0 gives the reading form (no images),
	 * "{server}" in the seed's HTML stands for this server's address
	 */
	JSONObject page(Map<String, String> query, String server) throws JSONException {
		JSONObject doc = contents.optJSONObject(query.getOrDefault("Url", ""));
		if (doc == null) {
			return status(false, "内容不存在", false);
		}
		JSONArray texts = doc.getJSONArray("Pages");
		int page = Integer.parseInt(query.getOrDefault("Page", "1"));
		if (page < 1 || page > texts.length()) {
			return status(false, "没有第 " + page + " 页", true);
		}
		String html = texts.getString(page - 1).replace("{server}", server);
		if ("0".equals(query.get("NoOptimize"))) {
			html = html.replaceAll("<img[^>]*>", "");
		}
		return status(true, "", false).put("Title", doc.getString("Title")).put("Html", html)
				.put("WebUrl", query.get("Url")).put("PageCount", texts.length())
				.put("ActionItems", doc.optJSONArray("ActionItems"));
	}

	/** a form of a known action, with each of its required fields filled in */
	JSONObject action(Map<String, String> query) throws JSONException {
		JSONObject action = actions.optJSONObject(query.getOrDefault("Action", ""));
		if (action == null) {
			return status(false, "未知的动作", true);
		}
		JSONArray required = action.getJSONArray("Required");
		for (int i = 0; i < required.length(); i++) {
			if (query.getOrDefault(required.getString(i), "").trim().isEmpty()) {
				return status(false, action.getString("Missing"), false);
			}
		}
		posts.add(query);
		return status(true, action.getString("Done"), false);
	}

	/** a web page by its name under /pages/ */
	byte[] html(String path, String server) {
		String html = pages.optString(path.substring("/pages/".length()), null);
		return html == null ? null : html.replace("{server}", server).getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}

	private static JSONObject status(boolean success, String message, boolean retryDisabled) throws JSONException {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message)
				.put("Actions", new JSONArray()).put("RetryDisabled", retryDisabled));
	}
}
