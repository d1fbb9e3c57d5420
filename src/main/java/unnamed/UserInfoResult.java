/*
 * StatusInfo is required, avatar and hide flag default to empty strings, and shopUser is built
 * only when the ShopUser key exists.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前用户的信息：头像、名称（回复的信息），选项中是否隐藏账户（"1" 或 "0"），以及用户的店铺页
 */
public final class UserInfoResult {
	public ActionResponse response;
	public String avatarUrl;
	public String hideAccount;
	/** 用户的店铺页，没有时为 null */
	public ShopUserData shopUser;

	public UserInfoResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		response = new ActionResponse(json.getJSONObject("StatusInfo"));
		avatarUrl = json.optString("AvatarUrl");
		hideAccount = json.optString("HideAccount");
		if (json.has("ShopUser")) {
			// A ShopUser value that is not an object makes getJSONObject throw JSONException.
			shopUser = new ShopUserData(json.getJSONObject("ShopUser"));
		}
	}
}
