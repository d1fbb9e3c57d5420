/*
 * Parses the module page reply: StatusInfo is required, and PageKey and Params default to empty
 * strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 模块页面：页面键和参数，页面数据由 ModulePageView 按它们加载
 */
public final class ModulePage implements Serializable {
	public ActionResponse response;
	public String pageKey;
	public String pageParams;

	public ModulePage(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		response = new ActionResponse(json.getJSONObject("StatusInfo"));
		pageKey = json.optString("PageKey");
		pageParams = json.optString("Params");
	}
}
