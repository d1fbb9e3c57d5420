/*
 * Parses the personal-center page from JSON text, and only StatusInfo is required. Member data
 * goes into a nested holder that is never null, and the item list is built by
 * PersonalCenterItem.list.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 个人中心的页面：会员信息（签到）和各项目
 */
public final class HomePageResult implements Serializable {
	public ActionResponse response;
	public MemberInfo memberInfo;
	public ArrayList items;

	public HomePageResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		response = new ActionResponse(json.getJSONObject("StatusInfo"));
		// Always created. A missing Member object leaves its fields at their defaults.
		memberInfo = new MemberInfo(json.optJSONObject("Member"));
		items = PersonalCenterItem.list(json.optJSONArray("Items"));
	}

	/**
	 * 会员动作（签到）：params.id 为动作的编号，done 今天已签到，count 签到次数，data 服务器给出的说明
	 */
	public static final class MemberInfo implements Serializable {
		public ActionItem params = new ActionItem();
		public boolean done;
		public int count;
		public String data;

		/**
		 * With null json, params keeps an empty ActionItem, done is false, count is 0 and data is
		 * null. With json present but keys missing, the string fields become empty strings.
		 */
		MemberInfo(JSONObject json) {
			if (json != null) {
				params.id = json.optString("ID");
				done = json.optBoolean("Done");
				count = json.optInt("Count");
				data = json.optString("Data");
			}
		}
	}
}
