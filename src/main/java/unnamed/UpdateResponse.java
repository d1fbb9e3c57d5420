/*
 * Parses a version check reply. StatusInfo is required and throws JSONException when absent, while
 * both versions and the download address default to empty strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本检查（Update）的结果；status.success 表示有新版本
 */
public final class UpdateResponse {
	public ActionResponse status;
	public String currentVersion;
	public String newVersion;
	public String downloadUrl;

	public UpdateResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		currentVersion = json.optString("CurrentVersion");
		newVersion = json.optString("NewVersion");
		downloadUrl = json.optString("DownloadUrl");
	}
}
