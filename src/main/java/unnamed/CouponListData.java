/*
 * Parses one page of list items. A "StatusInfo" object is required. The items are built by
 * PersonalCenterItem.list from "Items", and paging stays null unless a "PageInfo" object is
 * present.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品（优惠券）列表的一页："StatusInfo"、"Items" 和 "PageInfo"
 */
public final class CouponListData implements Serializable {
	public ActionResponse response;
	public ArrayList items;
	public PageInfo paging;

	public CouponListData(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		response = new ActionResponse(json.getJSONObject("StatusInfo"));
		items = PersonalCenterItem.list(json.optJSONArray("Items"));
		if (json.optJSONObject("PageInfo") != null) {
			paging = new PageInfo(json.optJSONObject("PageInfo"));
		}
	}
}
