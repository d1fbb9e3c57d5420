package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 调试日志，以及网址到动作、图片网址的转换
 */
public final class Logger {

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void error(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/**
	 * 网页中的链接：actionitem:序号 为动作项目，actiongroup:id 或 actionitems:id 为动作项目组，
	 * 其它网址在网页中打开
	 */
	public static UrlAction parseUrl(Context context, String url) {
		UrlAction action = new UrlAction();
		String scheme = url.substring(0, Math.max(0, url.indexOf(':'))).toLowerCase();
		if (scheme.equals("actionitem")) {
			action.type = ActionType.ACTION;
		} else if (scheme.equals("actiongroup") || scheme.equals("actionitems")) {
			action.type = ActionType.ACTIONGROUP;
		} else {
			action.loadInWebView = true;
			return action;
		}
		action.param = url.substring(scheme.length() + 1);
		return action;
	}

	/**
	 * 图片网址：相对路径接在服务器地址后；给出宽高时请求该尺寸
	 */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		if (url.indexOf("://") < 0) {
			url = AppConfig.getServerUrl(context, "") + url;
		}
		if (width > 0 && height > 0) {
			url += (url.indexOf('?') < 0 ? "?" : "&") + "Width=" + width + "&Height=" + height;
		}
		return url;
	}

	/**
	 * 本地照片的路径转为 file 网址
	 */
	public static String resolvePhotoUrl(Context context, String path, String sourceType) {
		return Uri.fromFile(new File(path)).toString();
	}

	/**
	 * 取消收藏商品
	 */
	public static FavResponse unfavorite(Context context, long itemId, long gid) throws Exception {
		return new FavResponse(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsUserFavDel."
				+ AppConfig.pageExtension + "?ItemId=" + itemId + "&gid=" + gid + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 按收藏动作的参数收藏店铺
	 */
	public static ApiResponse checkFavorite(Context context, String params) throws Exception {
		return new ApiResponse(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/shop/WsShopFavAdd."
				+ AppConfig.pageExtension + "?" + params + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 取消店铺收藏
	 */
	public static ApiResponse removeFavorite(Context context, long favoriteId) throws Exception {
		return new ApiResponse(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/shop/WsShopFavDel."
				+ AppConfig.pageExtension + "?FavoriteID=" + favoriteId + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 发表评论：sourceId 评论的对象，replyId、replyCommentId 回复的评论（0 为不回复），type 评论类别，
	 * picIds 图片，orderParams 评价订单时的订单参数
	 */
	public static AddCommentResult addComment(Context context, long sourceId, String content, long replyId,
			long replyCommentId, long type, String picIds, String orderParams) throws Exception {
		return new AddCommentResult(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsCommentAdd."
				+ AppConfig.pageExtension + "?SourceID=" + sourceId + "&Content=" + URLEncoder.encode(content, "UTF-8")
				+ "&ReplyID=" + replyId + "&ReplyCommentID=" + replyCommentId + "&Type=" + type
				+ "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + (orderParams.length() > 0 ? "&" + orderParams : "")
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 当前用户的购物车
	 */
	public static ShopCartData getShopCart(Context context) throws Exception {
		return new ShopCartData(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsShopCartList."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 当前用户的订单，params 如 "FilterType=3"
	 */
	public static OrderData getMyOrders(Context context, String params, int pageSize, int page) throws Exception {
		return new OrderData(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsMyOrders."
				+ AppConfig.pageExtension + "?" + params + "&PageSize=" + pageSize + "&Page=" + page
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 删除自己的评论
	 */
	public static ActionResponse deleteComment(Context context, long commentId) throws Exception {
		return new ActionResponse(new JSONObject(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsCommentDel."
				+ AppConfig.pageExtension + "?CommentID=" + commentId + AppConfig.getCommonParams(context), 0, true, false))
				.getJSONObject("StatusInfo"));
	}

	/**
	 * 一页评论，params 如 "&SourceID=1&Type=1"，加 "&self=1" 只取自己的评论
	 */
	public static CommentPageResult getCommentList(Context context, String params, int page, int pageSize) throws Exception {
		return new CommentPageResult(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsCommentList."
				+ AppConfig.pageExtension + "?PageIndex=" + page + "&PageSize=" + pageSize + params
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 一页商品评价
	 */
	public static CommentPageResult getReviewCommentList(Context context, String params, int page, int pageSize) throws Exception {
		return new CommentPageResult(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsReviewList."
				+ AppConfig.pageExtension + "?PageIndex=" + page + "&PageSize=" + pageSize + params
				+ AppConfig.getCommonParams(context), 0, true, false));
	}
}
