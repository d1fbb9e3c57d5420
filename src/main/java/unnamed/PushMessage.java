/*
 * Plain holder with no behavior; callers fill and read the public fields directly.
 */
package unnamed;

/**
 * 推送消息：通知、提醒框和首页之间传递的字段（"SCID"、"SoftID"、"NewLastID"、"NewContent"、"ZhuiType"、"ZhuiID"）
 */
public final class PushMessage {
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
