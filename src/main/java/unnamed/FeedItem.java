/*
 * Builds one feed entry from JSON. Strings default to "". The product and action are created only
 * when their key exists, so they are null otherwise.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 个人主页的一条动态：头像、昵称、时间、图片或商品、操作文字
 */
public final class FeedItem {
	public String avatar;
	public String nickName;
	public String createTime;
	public String image;
	public String operations;
	public FeedProduct product;
	/** 点这条动态时打开的界面 */
	public ActionItem action;

	public FeedItem(JSONObject json) {
		avatar = json.optString("Avatar");
		nickName = json.optString("NickName");
		createTime = json.optString("CreateTime");
		image = json.optString("Image");
		operations = json.optString("Operations");
		product = json.has("Product") ? new FeedProduct(json.optJSONObject("Product")) : null;
		action = json.has("Action") ? new ActionItem(json.optJSONObject("Action")) : null;
	}
}
