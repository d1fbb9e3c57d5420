/*
 * Builds one post from JSON. It recurses into Retweeted for the forwarded post, and into the Items
 * of Replies through list, which WeiboDetailData also uses for its reply pages. A key the JSON
 * leaves out keeps its default value: an empty string, an empty contents list, a null image,
 * retweeted and action, or a zero count.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 一条微博（转发、评论）：作者、正文、图片、转发的原微博、转发数和评论数；翻页时 replies 为取回的一页
 */
public class WeiboItem {

	public static final class User {
		public String name = "";
		public String avatarUrl = "";
		public String smallAvatarUrl = "";
		/** 点作者时打开的界面（个人主页） */
		public ActionItem action;
	}

	public static final class Image {
		public String url = "";
	}

	public static final class Replies {
		public ArrayList items = new ArrayList();
		/** 还有下一页时不为 null */
		public String next;
	}

	public User user = new User();
	/** 正文的各段（WeiboComment） */
	public ArrayList contents = new ArrayList();
	public Image image;
	public WeiboItem retweeted;
	public int repostCount;
	public int commentCount;
	public String footerText = "";
	/** 非空时这一行是“更多”一行的文字 */
	public String rowLabel = "";
	public Replies replies = new Replies();

	/**
	 * Leaves every field at its initial value; only code in this package can call it.
	 */
	WeiboItem() {
	}

	public WeiboItem(JSONObject json) {
		JSONObject author = json.optJSONObject("User");
		// Without a User object the author fields stay empty strings and action stays null.
		if (author != null) {
			user.name = author.optString("Name");
			user.avatarUrl = author.optString("Avatar");
			user.smallAvatarUrl = author.optString("SmallAvatar");
			user.action = author.has("Action") ? new ActionItem(author.optJSONObject("Action")) : null;
		}
		JSONArray texts = json.optJSONArray("Contents");
		// Checking texts in the loop condition lets a missing Contents array leave contents empty
		// instead of failing.
		for (int i = 0; texts != null && i < texts.length(); i++) {
			contents.add(new WeiboComment(texts.optJSONObject(i)));
		}
		// image stays null unless Image is present; its url is then the Image value itself, read
		// as a string.
		if (json.has("Image")) {
			image = new Image();
			image.url = json.optString("Image");
		}
		// A retweet is parsed by this same constructor, so nesting goes as deep as the JSON does.
		retweeted = json.has("Retweeted") ? new WeiboItem(json.optJSONObject("Retweeted")) : null;
		repostCount = json.optInt("RepostCount");
		commentCount = json.optInt("CommentCount");
		footerText = json.optString("Footer");
		JSONObject page = json.optJSONObject("Replies");
		if (page != null) {
			replies.items = list(page.optJSONArray("Items"));
			replies.next = page.has("Next") ? page.optString("Next") : null;
		}
	}

	/**
	 * JSON 数组中的微博；数组为空时得到空列表
	 */
	public static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		// A null array also yields an empty list, because it is checked before length() is called.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new WeiboItem(array.optJSONObject(i)));
		}
		return items;
	}
}
