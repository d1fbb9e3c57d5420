/*
 * Parses one chat-history page from JSON text. StatusInfo is required, and a JSONException
 * propagates when it is missing or the text is malformed. Messages, products and paging are
 * optional and fall back to empty lists, 0 and an empty string.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 一页聊天记录（新的在前）、其中附带的商品和分页；status.hasMore 为 false 时这一页没有消息，显示 status.message
 */
public final class HistoryResult {
	public ActionResponse status;
	public ArrayList<HistoryMessage> messages = new ArrayList<HistoryMessage>();
	public ArrayList<ProductInfo> products = new ArrayList<ProductInfo>();
	public Paging paging = new Paging();

	public HistoryResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		// Reads HasMore straight from StatusInfo after the ActionResponse is built, so this line
		// decides status.hasMore. When the key is absent it is false.
		status.hasMore = json.getJSONObject("StatusInfo").optBoolean("HasMore");
		JSONArray array = json.optJSONArray("Messages");
		// The null check in the loop condition turns a missing array into zero iterations.
		for (int i = 0; array != null && i < array.length(); i++) {
			messages.add(new HistoryMessage(array.getJSONObject(i)));
		}
		array = json.optJSONArray("Products");
		for (int i = 0; array != null && i < array.length(); i++) {
			products.add(new ProductInfo(array.getJSONObject(i)));
		}
		paging.pageCount = json.optInt("PageCount");
		paging.lastTime = json.optString("LastTime");
	}

	/**
	 * Always created, even when the JSON has no paging keys.
	 */
	public static final class Paging {
		/** 总页数 */
		public int pageCount;
		/** 这一页最早一条消息的时间 */
		public String lastTime;
	}
}
