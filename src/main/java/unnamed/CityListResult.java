/*
 * Parses the JSON reply listing one region's child regions. The reply must contain a "StatusInfo"
 * object, or the constructor throws JSONException. "Cities" is optional; each entry becomes a
 * CityItem. Both flags come from whether at least one city was read.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个地区的下级地区（WsCityList），作为 extra "cityListInfo" 传给城市选择界面
 */
public final class CityListResult implements Serializable {
	public ActionResponse response;
	public ArrayList cities = new ArrayList();
	public boolean hasData;
	/** 有下级地区 */
	public boolean hasChildren;

	public CityListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		response = new ActionResponse(json.getJSONObject("StatusInfo"));
		JSONArray list = json.optJSONArray("Cities");
		// The null check covers a missing "Cities" key, which leaves the list empty.
		for (int i = 0; list != null && i < list.length(); i++) {
			cities.add(new CityItem(list.getJSONObject(i)));
		}
		// With no cities both flags end false, so an empty or missing array counts as having no
		// children.
		hasChildren = cities.size() > 0;
		hasData = hasChildren;
	}
}
