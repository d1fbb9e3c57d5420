/*
 * Builds one advertisement's display settings from a JSON object, using opt getters with defaults.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 启动广告：图片、点击打开的动作项目、显示方式和时间
 */
public final class AdvInfo implements Serializable {
	/** 网页模式的广告图标：0 时点击打开 actions 的第一项 */
	public int clickType;
	/** 启动广告：0 图片可点击，1 只显示图片，其它不显示 */
	public int displayMode;
	public int backgroundColor;
	public boolean closeOnTouch;
	public String imageUrl;
	public ArrayList actions;
	/** 显示多少毫秒后隐藏 */
	public int hideDelay;
	/** 两次显示至少相隔的分钟数 */
	public int intervalMinutes;

	public AdvInfo(JSONObject json) {
		clickType = json.optInt("ClickType");
		displayMode = json.optInt("DisplayMode");
		// Hex text such as the default FF000000 is parsed as a long because values above 7FFFFFFF
		// overflow an int parse. The cast then keeps the low 32 bits, so FF000000 becomes
		// -16777216.
		backgroundColor = (int) Long.parseLong(json.optString("BackgroundColor", "FF000000"), 16);
		closeOnTouch = json.optBoolean("CloseOnTouch");
		imageUrl = json.optString("ImageUrl");
		actions = ActionItem.list(json.optJSONArray("ActionItems"));
		// Without HideDelay the ad hides after 3000 ms.
		hideDelay = json.optInt("HideDelay", 3000);
		intervalMinutes = json.optInt("IntervalMinutes");
	}
}
