/*
 * Parses a product page from its JSON node. Each of the four sections is built from an empty
 * object when absent, so info, secondary, tertiary and link are never null, though their action
 * and button fields may be. A missing Images array leaves images empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 商品详情页的内容：商品信息 "Info"、第二栏 "Secondary"、第三按钮 "Tertiary"、链接 "Link" 和图片列表 "Images"
 */
public final class PageContent {
	public Info info;
	public Secondary secondary;
	public Tertiary tertiary;
	public Link link;
	public ArrayList images = new ArrayList();

	public PageContent(JSONObject json) {
		info = new Info(json.optJSONObject("Info") == null ? new JSONObject() : json.optJSONObject("Info"));
		secondary = new Secondary(json.optJSONObject("Secondary") == null ? new JSONObject() : json.optJSONObject("Secondary"));
		tertiary = new Tertiary(json.optJSONObject("Tertiary") == null ? new JSONObject() : json.optJSONObject("Tertiary"));
		link = new Link(json.optJSONObject("Link") == null ? new JSONObject() : json.optJSONObject("Link"));
		JSONArray array = json.optJSONArray("Images");
		for (int i = 0; array != null && i < array.length(); i++) {
			images.add(new ImageItem(array.optJSONObject(i)));
		}
	}

	/** 节点中的动作项目；没有时为 null */
	static ActionItem action(JSONObject json) {
		// Returns null when the node has no Action object, so callers check before launching the
		// action.
		return json.optJSONObject("Action") == null ? null : new ActionItem(json.optJSONObject("Action"));
	}

	/** 节点中的按钮；没有时为 null */
	static Button button(JSONObject json) {
		return json.optJSONObject("Button") == null ? null : new Button(json.optJSONObject("Button"));
	}

	public static final class Info {
		public String title, summary, price, originalPrice, extra, note, remark;
		public String[] pictures;
		public ActionItem action;
		public Button button;

		Info(JSONObject json) {
			title = json.optString("Title");
			summary = json.optString("Summary");
			price = json.optString("Price");
			originalPrice = json.optString("OriginalPrice");
			extra = json.optString("Extra");
			note = json.optString("Note");
			remark = json.optString("Remark");
			JSONArray array = json.optJSONArray("Pictures");
			// pictures always has at least one slot: a missing or empty array gives a length-1
			// array, while three URLs give a length-3 array.
			pictures = new String[array == null || array.length() == 0 ? 1 : array.length()];
			for (int i = 0; i < pictures.length; i++) {
				// With no array, the single slot holds "" rather than null.
				pictures[i] = array == null ? "" : array.optString(i);
			}
			action = action(json);
			button = button(json);
		}
	}

	public static final class Button {
		public boolean visible, disabled;
		public int style;
		public String text;

		Button(JSONObject json) {
			// Absent keys give false, 0 and "", so a Button built from an empty object is not
			// visible and not disabled.
			visible = json.optBoolean("Visible");
			disabled = json.optBoolean("Disabled");
			style = json.optInt("Style");
			text = json.optString("Text");
		}
	}

	public static final class Secondary {
		public String header, label, value;
		public ActionItem action;

		Secondary(JSONObject json) {
			header = json.optString("Header");
			label = json.optString("Label");
			value = json.optString("Value");
			action = action(json);
		}
	}

	public static final class Tertiary {
		public Button button;
		public ActionItem action;

		Tertiary(JSONObject json) {
			button = button(json);
			action = action(json);
		}
	}

	public static final class Link {
		public String title, imageUrl, icon;
		public ActionItem action;

		Link(JSONObject json) {
			title = json.optString("Title");
			// The JSON key is "Image", stored under the name imageUrl.
			imageUrl = json.optString("Image");
			icon = json.optString("Icon");
			action = action(json);
		}
	}
}
