/*
 * Reads one listed product from JSON. Text fields default to "", images always has at least one
 * entry, and price and action stay null when their objects are absent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品列表中的一项：图片、标题、价格和点击后的动作
 */
public final class PersonalCenterItem implements Serializable {
	public String id;
	public String title;
	public String name;
	public ArrayList images = new ArrayList();
	public ItemPrice price;
	public ActionItem action;

	public PersonalCenterItem(JSONObject json) {
		id = json.optString("ID");
		title = json.optString("Title");
		// Name falls back to the title read just before; for example, {"Title":"Cup"} gives name
		// "Cup".
		name = json.optString("Name", title);
		JSONArray pics = json.optJSONArray("Images");
		for (int i = 0; pics != null && i < pics.length(); i++) {
			images.add(pics.optString(i));
		}
		// With no Images, a single "" entry is added, so images.get(0) is always safe.
		if (images.isEmpty()) {
			images.add("");
		}
		if (json.optJSONObject("Price") != null) {
			price = new ItemPrice(json.optJSONObject("Price"));
		}
		if (json.optJSONObject("Action") != null) {
			action = new ActionItem(json.optJSONObject("Action"));
		}
	}

	/**
	 * JSON 数组中的商品；数组为空时得到空列表
	 */
	public static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		// The null check in the loop condition makes a null array give an empty list.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new PersonalCenterItem(array.optJSONObject(i)));
		}
		return items;
	}
}
