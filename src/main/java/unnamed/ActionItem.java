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
	public int sourceId;
	/** 打开的界面留在返回栈中 */
	public boolean keepHistory;
	public String url = "";
	public String id = "";

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		type = json.optInt("Type");
		actionId = json.optInt("ActionID");
		actionParam = json.optString("ActionParam");
		zid = json.optInt("ZID");
		title = json.optString("Title");
		icon = json.optString("Icon");
		sourceId = json.optInt("SourceID");
		keepHistory = json.optBoolean("KeepHistory");
		url = json.optString("Url");
		id = json.optString("ID");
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
