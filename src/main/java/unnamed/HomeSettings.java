/*
 * Reads three home settings from an optional JSON object. Null leaves optionCount at 0, startIcon
 * empty and showMessageCount false.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 首页设置：选项个数、启动图标、是否显示信息数量
 */
public final class HomeSettings {
	public int optionCount;
	public String startIcon = "";
	public boolean showMessageCount;

	public HomeSettings(JSONObject json) {
		if (json != null) {
			optionCount = json.optInt("OptionCount");
			startIcon = json.optString("StartIcon");
			showMessageCount = json.optBoolean("ShowMessageCount");
		}
	}
}
