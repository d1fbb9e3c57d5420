/*
 * Parses one conversation row from JSON. Every key is optional, so missing numbers read as 0 and
 * missing strings as empty. It is Serializable, so LastListItemClickListener can pass the row as
 * an intent extra.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 会话列表的一行：对方、未读条数、最后一条消息的摘要和时间；token 标识会话，用来取聊天记录
 */
public final class LastListItem implements Serializable {
	public long id;
	public String title;
	public int badgeCount;
	public String summary;
	public String time;
	public String image;
	public String token;

	public LastListItem(JSONObject json) {
		id = json.optLong("ID");
		title = json.optString("Title");
		badgeCount = json.optInt("BadgeCount");
		summary = json.optString("Summary");
		time = json.optString("Time");
		image = json.optString("Image");
		token = json.optString("Token");
	}
}
