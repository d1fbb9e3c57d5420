/*
 * Parses the logistics reply into its status, the package items, the carrier name and one display
 * line per trace.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单的物流（WsOrderLogistic），作为 extra "LogisticInfo" 传给物流界面：订单的各包裹（ActionItem，
 * 选中的一个 selected）、这个包裹的快递公司和单号、它的各条跟踪记录
 */
public final class LogisticData implements Serializable {
	public ActionResponse result;
	public ArrayList packages = new ArrayList();
	public String company;
	public ArrayList traces = new ArrayList();

	public LogisticData(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = new ActionResponse(json.getJSONObject("StatusInfo"));
		JSONArray list = json.optJSONArray("Packages");
		// Missing arrays leave the lists empty; a package without Selected gets false.
		for (int i = 0; list != null && i < list.length(); i++) {
			ActionItem item = new ActionItem(list.getJSONObject(i));
			item.selected = list.getJSONObject(i).optBoolean("Selected");
			packages.add(item);
		}
		company = json.optString("Company");
		list = json.optJSONArray("Traces");
		for (int i = 0; list != null && i < list.length(); i++) {
			// Each trace is the time, two spaces and the text: "10:30" and "Arrived" give "10:30
			// Arrived".
			traces.add(list.getJSONObject(i).optString("Time") + "  " + list.getJSONObject(i).optString("Text"));
		}
	}
}
