/*
 * Builds one comment from its JSON object. "CommentID" and "Images" are required, and a missing
 * one throws JSONException. Every other field is optional and falls back to 0, "" or false.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条评论；canReply 为自己的评论，可以删除
 */
public final class CommentItem implements Serializable {
	public long commentId;
	/** 被回复的评论 */
	public long replyId;
	public long userId;
	public String avatarUrl;
	public String nickname;
	public String time;
	public String content;
	/** 0 无，1 第一种，其它第二种 */
	public int badge;
	public ArrayList images;
	public boolean canReply;
	/** 赞的次数 */
	public int likeCount;

	public CommentItem(JSONObject json) throws JSONException {
		commentId = json.getLong("CommentID");
		replyId = json.optLong("ReplyID");
		userId = json.optLong("UserID");
		avatarUrl = json.optString("AvatarUrl");
		nickname = json.optString("NickName");
		time = json.optString("Time");
		content = json.optString("Content");
		badge = json.optInt("Badge");
		// Images are copied into a list of strings by ItemDetailResult.strings.
		images = ItemDetailResult.strings(json.getJSONArray("Images"));
		canReply = json.optBoolean("CanReply");
		likeCount = json.optInt("LikeCount");
	}
}
