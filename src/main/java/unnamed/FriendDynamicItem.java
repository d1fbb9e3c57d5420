/*
 * Builds one friend activity entry from JSON. Every key is optional: strings become "", the flag
 * false and the count 0. The pictures and comments lists start empty and stay empty when their
 * arrays are missing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一条好友动态：头像、昵称、时间、地点、内容、图片、评论和赞
 */
public final class FriendDynamicItem implements Serializable {
	public String avatar;
	public String nickname;
	public String time;
	public String location;
	public String content;
	public ArrayList<String> pictures = new ArrayList<String>();
	public ArrayList<String> comments = new ArrayList<String>();
	public boolean liked;
	public int likeCount;

	public FriendDynamicItem(JSONObject json) {
		avatar = json.optString("Avatar");
		nickname = json.optString("NickName");
		time = json.optString("Time");
		location = json.optString("Location");
		content = json.optString("Content");
		JSONArray array = json.optJSONArray("Pictures");
		// The null check covers a missing array. Non-string entries are added as optString's
		// fallback value.
		for (int i = 0; array != null && i < array.length(); i++) {
			pictures.add(array.optString(i));
		}
		array = json.optJSONArray("Comments");
		for (int i = 0; array != null && i < array.length(); i++) {
			comments.add(array.optString(i));
		}
		liked = json.optBoolean("Liked");
		likeCount = json.optInt("LikeCount");
	}
}
