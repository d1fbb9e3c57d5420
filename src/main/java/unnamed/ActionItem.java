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
	/** 回复对话框按下确定后的处理：1、2、6 作为界面结果返回，7 回首页，8 回首页并重新加载 */
	public int uiControl;
	/** 打开的界面留在返回栈中 */
	public boolean keepHistory;
	public int sourceId;
	/** 评价以发表评论的接口提交，否则以完成订单提交 */
	public boolean useApi;

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		type = json.optInt("Type");
		actionId = json.optInt("ActionID");
		actionParam = json.optString("ActionParam");
		zid = json.optInt("ZID");
		title = json.optString("Title");
		icon = json.optString("Icon");
		uiControl = json.optInt("UIControl");
		keepHistory = json.optBoolean("KeepHistory");
		useApi = json.optBoolean("UseApi");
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
