/*
 * Parses module page data into a status extended with Done (default true), the action items and
 * HasMore, plus display fields and two parallel setting lists.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 模块页面的数据：网页（html）或图片（url、背景色），动作项目（layout 为 "grid" 时图标格，否则列表）
 * 和开关设置；result.done 为 false 时由用户在列表框中选择一项
 */
public final class ModulePageData {
	public String html;
	public int backgroundColor;
	public String url;
	public String layout;
	public ActionResponse result;
	/** 设置：键和标题 */
	public ArrayList settingKeys = new ArrayList();
	public ArrayList settingTitles = new ArrayList();

	public ModulePageData(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = new ActionResponse(json.getJSONObject("StatusInfo"));
		result.done = json.optBoolean("Done", true);
		result.items = ActionItem.list(json.optJSONArray("ActionItems"));
		result.hasMore = json.optBoolean("HasMore");
		html = json.optString("Html");
		// Parsed as a hexadecimal long and cut to int, so values above 7FFFFFFF still fit:
		// "FF336699" becomes -13408615, the ARGB int. A missing field gives 0, and non-hex text
		// throws NumberFormatException.
		backgroundColor = (int) Long.parseLong(json.optString("BackgroundColor", "0"), 16);
		url = json.optString("ImageUrl");
		layout = json.optString("Layout");
		JSONArray settings = json.optJSONArray("Settings");
		// Key and Title are both required, so the two lists keep matching indexes; a setting
		// lacking either makes the constructor throw.
		for (int i = 0; settings != null && i < settings.length(); i++) {
			settingKeys.add(settings.getJSONObject(i).getString("Key"));
			settingTitles.add(settings.getJSONObject(i).getString("Title"));
		}
	}
}
