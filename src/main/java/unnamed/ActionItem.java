/*
 * Holds one action item read from server JSON, plus flags that screens set locally; list turns a
 * JSON array into items.
 */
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
	/**
	 * String fields start non-null, so an item from the no-argument constructor has no null
	 * strings until one is assigned.
	 */
	public String actionParam = "";
	public int zid;
	public String title = "";
	public String icon = "";
	/** 回复对话框按下确定后的处理：1、2、6 作为界面结果返回，7 回首页，8 回首页并重新加载 */
	public int uiControl;
	/** 打开的界面留在返回栈中（没有给出时留下） */
	public boolean keepHistory;
	public int sourceId;
	/** 界面的网址或内容键 */
	public String url = "";
	/** 请求时接在其它参数后的参数，以 "&" 开头 */
	public String params = "";
	/** 动作表单提交的动作名与附加数据 */
	public String action = "";
	public String extra = "";
	/** 1 时网页始终显示工具栏 */
	public int displayMode;
	/** 动作表单的内容（JSON 文本） */
	public String form = "";
	public String moduleKey = "";
	/** 菜单栏中的类型：100 首页，101 选项，102、105 刷新，其它为动作项目 */
	public int menuType;
	public String iconUrl = "";
	public String id = "";
	/** 评价以发表评论的接口提交，否则以完成订单提交 */
	public boolean useApi;
	/** 支付方式列表（JSON 数组文本，每项 PayType 与 Name） */
	public String payTypeList = "";
	/** 支付请求的服务器（接在服务器地址后，空为本服务器） */
	public String host = "";
	/** 请求失败时再试的次数 */
	public int retryCount;
	/** 物流界面中选中的包裹 */
	public boolean selected;
	/** 订单的动作已在对话框中确认 */
	public boolean confirmed;
	/** 订单详情的按钮按下后不再可用 */
	public boolean enabled = true;

	/**
	 * All fields keep their initial values here, so keepHistory is false and enabled is true. The
	 * JSON constructor, by contrast, defaults keepHistory to true.
	 */
	public ActionItem() {
	}

	/**
	 * host, retryCount, selected and confirmed keep their defaults, and enabled stays true,
	 * because none of them is read from JSON.
	 */
	public ActionItem(JSONObject json) {
		type = json.optInt("Type");
		actionId = json.optInt("ActionID");
		actionParam = json.optString("ActionParam");
		zid = json.optInt("ZID");
		title = json.optString("Title");
		icon = json.optString("Icon");
		uiControl = json.optInt("UIControl");
		url = json.optString("Url");
		params = json.optString("Params");
		action = json.optString("Action");
		extra = json.optString("Extra");
		displayMode = json.optInt("DisplayMode");
		form = json.optString("Form");
		moduleKey = json.optString("ModuleKey");
		sourceId = json.optInt("SourceID");
		// KeepHistory is the only key with an explicit default, true. Other missing keys give 0,
		// false or an empty string from the opt methods.
		keepHistory = json.optBoolean("KeepHistory", true);
		menuType = json.optInt("MenuType");
		iconUrl = json.optString("IconUrl");
		id = json.optString("ID");
		useApi = json.optBoolean("UseApi");
		payTypeList = json.optString("PayTypeList");
	}

	/**
	 * JSON 数组中的动作项目；数组为空时得到空列表
	 */
	public static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		// A null array gives an empty list, the same as an empty one.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ActionItem(array.optJSONObject(i)));
		}
		return items;
	}
}
