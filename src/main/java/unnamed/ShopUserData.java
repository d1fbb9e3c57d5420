/*
 * Parses a user's shop block in which every part may be missing. Missing parts give zero or empty
 * user data, empty links with default actions, and empty lists.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 用户的店铺页（用户页上的一块）：用户、标题、封面、页脚、关注的人、店铺的商品
 */
public final class ShopUserData {
	public UserData user;
	public Link title;
	public Link cover;
	public Link footer;
	public ItemList followers;
	public ItemList shopItems;
	public ItemList shop;

	public ShopUserData(JSONObject json) {
		JSONObject u = json.optJSONObject("User");
		user = new UserData();
		// Without a User object the UserData still exists, with uid 0 and an empty avatar address.
		user.uid = u == null ? 0 : u.optLong("UID");
		user.avatarUrl = u == null ? "" : u.optString("AvatarUrl");
		title = new Link(json.optJSONObject("Title"));
		cover = new Link(json.optJSONObject("Cover"));
		footer = new Link(json.optJSONObject("Footer"));
		followers = new ItemList(json.optJSONObject("Followers"), false);
		shopItems = new ItemList(json.optJSONObject("ShopItems"), false);
		// Only Shop goes through PersonalCenterItem.list; Followers and ShopItems hold ShopItem
		// entries.
		shop = new ItemList(json.optJSONObject("Shop"), true);
	}

	public static final class UserData {
		public long uid;
		public String avatarUrl;
	}

	/** 一段文字和点击它打开的动作 */
	public static final class Link {
		public String text;
		public ActionItem action;

		Link(JSONObject json) {
			text = json == null ? "" : json.optString("Text");
			action = json == null || json.optJSONObject("Action") == null ? new ActionItem()
					: new ActionItem(json.optJSONObject("Action"));
		}
	}

	/** 各项（ShopItem，店铺的为 PersonalCenterItem）和“更多”的动作 */
	public static final class ItemList {
		public ArrayList items = new ArrayList();
		public ActionItem moreAction;

		ItemList(JSONObject json, boolean shopItems) {
			// A null object leaves items empty and moreAction null, unlike Link, which always
			// falls back to a default ActionItem.
			if (json == null) {
				return;
			}
			if (shopItems) {
				items = PersonalCenterItem.list(json.optJSONArray("Items"));
			}
			// The !shopItems test stops this loop at once for the shop list, keeping what
			// PersonalCenterItem.list returned.
			for (int i = 0; !shopItems && json.optJSONArray("Items") != null && i < json.optJSONArray("Items").length(); i++) {
				items.add(new ShopItem(json.optJSONArray("Items").optJSONObject(i)));
			}
			moreAction = json.optJSONObject("MoreAction") == null ? new ActionItem() : new ActionItem(json.optJSONObject("MoreAction"));
		}
	}
}
