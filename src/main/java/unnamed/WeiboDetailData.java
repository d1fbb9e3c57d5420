/*
 * Parses a detail reply into the post, the first pages of its reposts and comments, the two
 * actions and the page number. Both lists go through replies, which builds their items with
 * WeiboItem.list. Absent sections stay null, except status and page.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 微博详情：微博本身、转发和评论的第一页、评论与转发的动作；翻页时为一页转发或评论
 */
public final class WeiboDetailData {

	public static final class ReplyList {
		public ArrayList items = new ArrayList();
		/** 下一页所在的列表，没有下一页时为 null */
		public String nextPage;
	}

	public static final class Page {
		public int current;
	}

	public ActionResponse status;
	public WeiboItem weibo;
	public ReplyList reposts;
	public ReplyList comments;
	public ActionItem commentAction;
	public ActionItem repostAction;
	public Page page = new Page();

	public WeiboDetailData(JSONObject json) {
		// A missing StatusInfo still builds an ActionResponse, from an empty object, so status is
		// never null.
		status = new ActionResponse(json.has("StatusInfo") ? json.optJSONObject("StatusInfo") : new JSONObject());
		weibo = json.has("Weibo") ? new WeiboItem(json.optJSONObject("Weibo")) : null;
		reposts = replies(json.optJSONObject("Reposts"));
		comments = replies(json.optJSONObject("Comments"));
		commentAction = json.has("CommentAction") ? new ActionItem(json.optJSONObject("CommentAction")) : null;
		repostAction = json.has("RepostAction") ? new ActionItem(json.optJSONObject("RepostAction")) : null;
		// Without Page the current page is 1; with Page but no Current, optInt gives 0.
		page.current = json.has("Page") ? json.optJSONObject("Page").optInt("Current") : 1;
	}

	private static ReplyList replies(JSONObject json) {
		// A missing section gives a null list, not an empty one, so callers can tell "not sent"
		// from "no items".
		if (json == null) {
			return null;
		}
		ReplyList list = new ReplyList();
		list.items = WeiboItem.list(json.optJSONArray("Items"));
		list.nextPage = json.has("NextPage") ? json.optString("NextPage") : null;
		return list;
	}
}
