/*
 * Reads a group id and its action items from JSON; a missing Items array yields an empty list.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 动作项目组
 */
public final class ActionGroup implements Serializable {
	public int id;
	public ArrayList items;

	public ActionGroup(JSONObject json) {
		id = json.optInt("ID");
		items = ActionItem.list(json.optJSONArray("Items"));
	}
}
