package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个动作项目：按 type 打开的界面，以及它的标题、图标和参数
 */
public final class ActionItem implements Serializable {
	public int type;
	public int actionId;
	public String actionParam = "";
	public int zid;
	public String title = "";
	public String icon = "";
	public String moduleKey = "";
	public int sourceId;
	/** 打开的界面留在返回的历史中 */
	public boolean keepHistory;
	/** 菜单栏中的类型：100 首页，101 选项，102 刷新，105 退出，其它为动作项目 */
	public int menuType;
	public String iconUrl = "";

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		type = json.optInt("Type");
		actionId = json.optInt("ActionID");
		actionParam = json.optString("ActionParam");
		zid = json.optInt("ZID");
		title = json.optString("Title");
		icon = json.optString("Icon");
		moduleKey = json.optString("ModuleKey");
		sourceId = json.optInt("SourceID");
		keepHistory = json.optBoolean("KeepHistory", true);
		menuType = json.optInt("MenuType");
		iconUrl = json.optString("IconUrl");
	}

	/**
	 * JSON 数组中的动作项目；数组为空时得到空列表
	 */
	public static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ActionItem(array.optJSONObject(i)));
		}
		return items;
	}
}
