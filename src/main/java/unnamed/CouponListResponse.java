/*
 * Parses one page of the user's coupons. A "StatusInfo" object is required. Both "Coupons" and
 * "ExtraCoupons" go through the static coupons helper, which turns a missing array into an empty
 * list. Paging is read only when "PageInfo" exists.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 我的优惠券（wsusercouponlist）的一页：优惠券、附加的优惠券与分页
 */
public final class CouponListResponse {
	public ActionResponse status;
	public ArrayList coupons;
	public ArrayList extraCoupons;
	public PageInfo pageInfo;

	public CouponListResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		coupons = coupons(json.optJSONArray("Coupons"));
		extraCoupons = coupons(json.optJSONArray("ExtraCoupons"));
		// When "PageInfo" is present, both "CurrentPage" and "PageCount" are required and throw if
		// missing. Without the key, pageInfo stays null.
		if (json.has("PageInfo")) {
			pageInfo = new PageInfo();
			pageInfo.currentPage = json.getJSONObject("PageInfo").getInt("CurrentPage");
			pageInfo.pageCount = json.getJSONObject("PageInfo").getInt("PageCount");
		}
	}

	/**
	 * Turns each entry of the array into a CouponItem in array order. A null array gives an empty
	 * list, never null.
	 */
	static ArrayList coupons(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new CouponItem(array.optJSONObject(i)));
		}
		return list;
	}

	public static final class PageInfo {
		public int currentPage;
		public int pageCount;
	}
}
