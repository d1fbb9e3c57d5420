/*
 * Builds the item-list URL from the action's parameters, the paging values and the common
 * parameters, then parses the reply as CouponListData. For example, page 2 of 20 adds
 * "&CurrentPage=2&PageSize=20".
 */
package unnamed;

import android.content.Context;

/**
 * 列表页的请求
 */
public final class AppUtils {

	/**
	 * 商品列表的第 page 页，每页 pageSize 项；params 为动作项目的参数
	 */
	public static CouponListData fetchListPage(Context context, String params, int page, int pageSize) throws Exception {
		String url = AppConfig.getServerUrl(context, "/weshop/item/WsItemList." + AppConfig.pageExtension) + "?" + params
				+ "&CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
		return new CouponListData(HttpHelper.request(context, url, 0, true, false));
	}
}
