/*
 * Parses one chat message from JSON. Every key is optional, so a missing number reads as 0 and a
 * missing string as an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 聊天记录的一条消息；messageId 为 0 的是"查看更早的消息"一行
 */
public final class HistoryMessage {
	public long messageId;
	/** 自己发的消息 */
	public boolean mine;
	/** 发送者的头像 */
	public String imageUrl;
	public String content;
	public String time;
	/** 附带的商品，0 为没有 */
	public long productId;

	/**
	 * Leaves every field at its Java default, which makes messageId 0.
	 */
	public HistoryMessage() {
	}

	public HistoryMessage(JSONObject json) {
		messageId = json.optLong("MessageID");
		mine = json.optBoolean("Mine");
		imageUrl = json.optString("ImageUrl");
		content = json.optString("Content");
		time = json.optString("Time");
		productId = json.optLong("ProductID");
	}
}
