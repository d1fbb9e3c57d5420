/*
 * Parses one page of comments. A "StatusInfo" object is required. "Comments" is optional and gives
 * an empty list when missing. The page index and page count go into a nested PageInfo.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一页评论及分页信息
 */
public final class CommentPageResult {
	public ActionResponse status;
	public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	public PageInfo pageInfo = new PageInfo();

	public CommentPageResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Comments");
		// The null check makes a missing "Comments" array give an empty page rather than an error.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new CommentItem(array.getJSONObject(i)));
		}
		// Missing paging keys read as 0, so a reply without them reports page 0 of 0.
		pageInfo.pageIndex = json.optInt("PageIndex");
		pageInfo.pageCount = json.optInt("PageCount");
	}

	public static final class PageInfo {
		public int pageIndex;
		public int pageCount;
	}
}
