/*
 * Parses the home-screen payload from JSON text, and only StatusInfo is required. List keys may be
 * missing, and a missing Settings object still yields a HomeSettings with defaults. WebModeInfo
 * and AdvInfo stay null unless their key is present.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 首页内容（Home）：动作项目、动作项目组和设置；pageUrl 不为空时首页显示为网页
 */
public final class HomeContent {
	public ActionResponse status;
	public ArrayList actionItems;
	/**
	 * Initialised here so a missing ActionGroups array leaves an empty list rather than null.
	 */
	public ArrayList actionGroups = new ArrayList();
	public HomeSettings settings;
	public boolean hideAccount;
	public int templateType;
	public int unreadCount;
	public String pageUrl;
	/** 不为空时首页以网页模式打开 */
	public WebModeInfo webModeInfo;
	public AdvInfo advInfo;
	/** 各界面菜单栏的项目 */
	public ArrayList menuItems;

	public HomeContent(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		actionItems = ActionItem.list(json.optJSONArray("ActionItems"));
		JSONArray groups = json.optJSONArray("ActionGroups");
		for (int i = 0; groups != null && i < groups.length(); i++) {
			actionGroups.add(new ActionGroup(groups.getJSONObject(i)));
		}
		settings = new HomeSettings(json.optJSONObject("Settings"));
		hideAccount = json.optBoolean("HideAccount");
		templateType = json.optInt("TemplateType");
		unreadCount = json.optInt("UnreadCount");
		// optString gives an empty string when PageUrl is absent, so callers must test for an
		// empty value, not for null.
		pageUrl = json.optString("PageUrl");
		menuItems = ActionItem.list(json.optJSONArray("MenuItems"));
		// has() is true for a key with any value. If that value is not an object, getJSONObject
		// throws JSONException.
		if (json.has("WebModeInfo")) {
			webModeInfo = new WebModeInfo(json.getJSONObject("WebModeInfo"));
		}
		if (json.has("AdvInfo")) {
			advInfo = new AdvInfo(json.getJSONObject("AdvInfo"));
		}
	}
}
