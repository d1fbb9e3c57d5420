/*
 * Parses one page of a module list: StatusInfo is required, and a missing PrimaryItems or
 * SecondaryItems array leaves its list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 栏目列表的一页："StatusInfo"、图文项 "PrimaryItems"、文字项 "SecondaryItems" 和 "PageInfo"
 */
public final class ModuleListResult {
	public ActionResponse response;
	public ArrayList primaryItems = new ArrayList();
	public ArrayList secondaryItems = new ArrayList();
	public PageInfo paging;

	public ModuleListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		response = new ActionResponse(json.getJSONObject("StatusInfo"));
		JSONArray primary = json.optJSONArray("PrimaryItems");
		// Each entry must be a JSON object; otherwise getJSONObject throws and the whole parse
		// fails.
		for (int i = 0; primary != null && i < primary.length(); i++) {
			primaryItems.add(new PrimaryListItem(primary.getJSONObject(i)));
		}
		JSONArray secondary = json.optJSONArray("SecondaryItems");
		for (int i = 0; secondary != null && i < secondary.length(); i++) {
			secondaryItems.add(new SecondaryListItem(secondary.getJSONObject(i)));
		}
		// paging stays null when PageInfo is absent, so readers must check it before use.
		if (json.optJSONObject("PageInfo") != null) {
			paging = new PageInfo(json.optJSONObject("PageInfo"));
		}
	}
}
