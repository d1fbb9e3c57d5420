/*
 * Static helpers: log wrappers over android.util.Log, session hooks chosen by the ndkey string
 * resource, a link classifier producing UrlAction, image URL builders and many server requests.
 * Each request joins AppConfig.getServerUrl, an endpoint path, AppConfig.pageExtension, its own
 * query and AppConfig.getCommonParams, sends the address through HttpHelper.request, and passes
 * the reply text, or a JSONObject of it, to a result class. An instance also serves as the album's
 * touch listener, using AlbumActivity's static accessors for the stored start point.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import cn.ralrotra.client2955519.AlbumActivity;
import cn.ralrotra.client2955519.R;

import com.nd.analytics.NdAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * 调试日志（ndkey 为 "2" 时也记录界面的启动、显示和离开），网址到动作、图片网址的转换，
 * 以及图册的触摸
 */
public final class Logger implements TouchListener {

	/**
	 * Album whose start point, gallery and touch layout onTouched reads and changes; set only by
	 * the constructor.
	 */
	private AlbumActivity album;

	public Logger(AlbumActivity album) {
		this.album = album;
	}

	/**
	 * 图册中按下时记下位置；之后只在第一张图上向右划时，手势可交给外层，否则留给图册
	 */
	@Override
	public void onTouched(MotionEvent event) {
		// Down stores the start point that later moves are measured from; up and other actions
		// change nothing.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AlbumActivity.setStartX(album, event.getX());
			AlbumActivity.setStartY(album, event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float dx = event.getX() - AlbumActivity.getStartX(album);
			float dy = event.getY() - AlbumActivity.getStartY(album);
			// True only on gallery position 0 with a positive dx larger than abs(dy): dx 30, dy
			// -10 gives true, while dx -30, or dx 10 with dy 20, gives false.
			album.touchLayout.setTouchable(AlbumActivity.getGallery(album).getSelectedItemPosition() == 0 && dx > Math.abs(dy));
		}
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void error(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/**
	 * 统计（R.string.ndkey 为 "2" 时）：界面的开始、继续和暂停记入日志
	 */
	public static void init(Activity activity) {
		// Writes a line tagged Analytics, such as "init AlbumActivity".
		debug("Analytics", "init " + activity.getClass().getSimpleName());
	}

	public static void resume(Activity activity) {
		debug("Analytics", "resume " + activity.getClass().getSimpleName());
	}

	public static void pause(Activity activity) {
		debug("Analytics", "pause " + activity.getClass().getSimpleName());
	}

	/**
	 * 界面显示时开始统计（同 AlarmAlert）：ndkey 为 "1" 时 NdAnalytics 的会话，"2" 时 resume
	 */
	public static void startSession(Activity activity) {
		// The resource is read again in each branch; any value other than "1" or "2" starts
		// nothing.
		if (activity.getString(R.string.ndkey).equals("1")) {
			NdAnalytics.onStartSession(activity);
		} else if (activity.getString(R.string.ndkey).equals("2")) {
			resume(activity);
		}
	}

	/**
	 * 界面暂停时结束 startSession 开始的统计
	 */
	public static void stopSession(Activity activity) {
		// Mirrors startSession branch for branch; with "2" it only writes a pause line through
		// debug.
		if (activity.getString(R.string.ndkey).equals("1")) {
			NdAnalytics.onStopSession(activity);
		} else if (activity.getString(R.string.ndkey).equals("2")) {
			pause(activity);
		}
	}

	/**
	 * 网页中的链接：actionitem:序号 为动作项目，actiongroup:id 或 actionitems:id 为动作项目组，
	 * 服务器的内容页（/utility/Content）在阅读界面内取，其它网址在网页中打开
	 */
	public static UrlAction parseUrl(Context context, String url) {
		UrlAction action = new UrlAction();
		// Scheme is the text before the first colon, lowercased. With no colon, indexOf gives -1,
		// which is clamped to 0, so the scheme is empty and only the last two branches can apply.
		// "ActionItem:12" gives "actionitem".
		String scheme = url.substring(0, Math.max(0, url.indexOf(':'))).toLowerCase();
		if (scheme.equals("actionitem")) {
			action.type = ActionType.ACTION;
		} else if (scheme.equals("actiongroup") || scheme.equals("actionitems")) {
			action.type = ActionType.ACTIONGROUP;
		} else if (url.startsWith(AppConfig.getServerUrl(context, "/utility/Content."))) {
			Uri uri = Uri.parse(url);
			action.loadInPlace = true;
			action.url = uri.getQueryParameter("Url") == null ? "" : uri.getQueryParameter("Url");
			action.navId = uri.getQueryParameter("NavID") == null ? "" : uri.getQueryParameter("NavID");
			return action;
		} else {
			// Every other link, including other http addresses, returns here without a param.
			action.loadInWebView = true;
			return action;
		}
		// Only the two action branches reach this point. param is everything after the colon, so
		// "actiongroup:7" gives "7".
		action.param = url.substring(scheme.length() + 1);
		return action;
	}

	/**
	 * 模块 moduleKey 的页面 path
	 */
	public static ModulePage fetchModulePage(Context context, String moduleKey, String path) throws Exception {
		// Key and path are escaped with Uri.encode. The reply's status is kept in
		// ModulePage.response rather than checked here.
		return new ModulePage(HttpHelper.request(context, AppConfig.getServerUrl(context, "/utility/ModulePage."
				+ AppConfig.pageExtension + "?ModuleKey=" + Uri.encode(moduleKey) + "&Path=" + Uri.encode(path)
				+ AppConfig.getCommonParams(context)), 0, true, false));
	}

	/**
	 * 模块页面的数据；服务器返回失败时抛出其信息
	 */
	public static ModulePageData fetchPage(Context context, String pageKey, String params) throws Exception {
		ModulePageData data = new ModulePageData(HttpHelper.request(context, AppConfig.getServerUrl(context,
				"/utility/ModulePageData." + AppConfig.pageExtension + "?PageKey=" + Uri.encode(pageKey) + "&Params="
						+ Uri.encode(params) + AppConfig.getCommonParams(context)), 0, true, false));
		// Unlike most requests here, a failed status becomes an exception carrying the server
		// message, so a caller only ever gets successful data.
		if (!data.result.success) {
			throw new Exception(data.result.message);
		}
		return data;
	}

	/**
	 * 图片网址：相对路径接在服务器地址后；给出宽高时请求该尺寸
	 */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		// A URL without "://" counts as relative and gets the server base in front. "/img/a.jpg"
		// with 100 by 80 becomes base + "/img/a.jpg?Width=100&Height=80". A URL that already has
		// "?" gets "&Width=" instead.
		if (url.indexOf("://") < 0) {
			url = AppConfig.getServerUrl(context, "") + url;
		}
		// A zero or negative width or height leaves the URL without size parameters.
		if (width > 0 && height > 0) {
			url += (url.indexOf('?') < 0 ? "?" : "&") + "Width=" + width + "&Height=" + height;
		}
		return url;
	}

	/**
	 * 正方形图片的网址，边长 size
	 */
	public static String buildImageUrl(Context context, String url, int size) {
		// A size of 0 therefore adds no size parameters.
		return buildImageUrl(context, url, size, size);
	}

	/**
	 * 本地照片的路径转为 file 网址
	 */
	public static String resolvePhotoUrl(Context context, String path, String sourceType) {
		// Wraps the path in a File and returns its file URI string.
		return Uri.fromFile(new File(path)).toString();
	}

	/**
	 * 取消收藏商品
	 */
	public static FavResponse unfavorite(Context context, long itemId, long gid) throws Exception {
		// Both ids go into the query as plain numbers.
		return new FavResponse(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsUserFavDel."
				+ AppConfig.pageExtension + "?ItemId=" + itemId + "&gid=" + gid + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 按收藏动作的参数收藏店铺
	 */
	public static ApiResponse addShopFavorite(Context context, String params) throws Exception {
		// params is inserted right after "?" without escaping, so it must already be query text.
		return new ApiResponse(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/shop/WsShopFavAdd."
				+ AppConfig.pageExtension + "?" + params + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 取消店铺收藏
	 */
	public static ApiResponse removeShopFavorite(Context context, long favoriteId) throws Exception {
		return new ApiResponse(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/shop/WsShopFavDel."
				+ AppConfig.pageExtension + "?FavoriteID=" + favoriteId + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 发表评论：sourceId 评论的对象，replyId、replyCommentId 回复的评论（0 为不回复），type 评论类别，
	 * picIds 图片，orderParams 评价订单时的订单参数
	 */
	public static AddCommentResult addComment(Context context, long sourceId, String content, long replyId,
			long replyCommentId, long type, String picIds, String orderParams) throws Exception {
		// Content and picIds are UTF-8 escaped. orderParams is appended raw, behind an "&", only
		// when it is non-empty.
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
		// The query is "?" followed directly by the common parameters.
		return new ShopCartData(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsShopCartList."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 按数量、收货人和选中的优惠券（-1 不用）重新报价
	 */
	public static OrderSubmitResult3 queryPrice(Context context, String itemCode, int count, long receiverId, long skuId,
			int couponId) throws Exception {
		// The item code goes in unescaped; a coupon of -1 is sent as "couponId=-1".
		return new OrderSubmitResult3(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderConfirm."
				+ AppConfig.pageExtension + "?ItemID=" + itemCode + "&SkuID=" + skuId + "&BuyCount=" + count + "&ReceiverId="
				+ receiverId + "&couponId=" + couponId + AppConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * 改购物车一件商品的数量，count 为 0 时删除
	 */
	public static ActionResponse editCart(Context context, long itemId, long skuId, int count) throws Exception {
		// Only the reply's StatusInfo object is kept; a reply without it makes getJSONObject throw
		// JSONException.
		return new ActionResponse(new JSONObject(HttpHelper.request(context, AppConfig.getServerUrl(context, "")
				+ "/weshop/order/WsShopCartEdit." + AppConfig.pageExtension + "?ItemID=" + itemId + "&SkuId=" + skuId
				+ "&Num=" + count + AppConfig.getCommonParams(context), 0, false, false)).getJSONObject("StatusInfo"));
	}

	/**
	 * 当前用户的订单，params 如 "FilterType=3"
	 */
	public static OrderData getMyOrders(Context context, String params, int pageSize, int page) throws Exception {
		// params sits unescaped right after "?": "FilterType=3" with page size 10 and page 2 gives
		// "?FilterType=3&PageSize=10&Page=2" before the common parameters.
		return new OrderData(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsMyOrders."
				+ AppConfig.pageExtension + "?" + params + "&PageSize=" + pageSize + "&Page=" + page
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 订单的详情，params 如 "TID=1001"
	 */
	public static OrderDetailData getOrderDetail(Context context, String params) throws Exception {
		// params follows "?" unescaped.
		return new OrderDetailData(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderDetail."
				+ AppConfig.pageExtension + "?" + params + AppConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * 订单的物流，params 如 "TID=1001&Package=1"
	 */
	public static LogisticData getLogistic(Context context, String params) throws Exception {
		// params follows "?" unescaped, as in getOrderDetail.
		return new LogisticData(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderLogistic."
				+ AppConfig.pageExtension + "?" + params + AppConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * 删除自己的评论
	 */
	public static ActionResponse deleteComment(Context context, long commentId) throws Exception {
		// Like editCart, keeps only the reply's StatusInfo object.
		return new ActionResponse(new JSONObject(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsCommentDel."
				+ AppConfig.pageExtension + "?CommentID=" + commentId + AppConfig.getCommonParams(context), 0, true, false))
				.getJSONObject("StatusInfo"));
	}

	/**
	 * 取阅读界面的一页内容；noCache 时不用缓存
	 */
	public static ContentPageInfo fetchContent(Context context, int id, String name, String url, String params,
			int page, int noOptimize, String navId, String refresh, int screenWidth, ActionItem item, boolean noCache)
			throws IOException, JSONException {
		// name, url and navId are escaped. params and refresh go in raw, and params follows
		// ScreenWidth directly, so it needs its own leading "&".
		String request = AppConfig.getServerUrl(context, "/utility/Content." + AppConfig.pageExtension + "?ID=" + id
				+ "&Name=" + URLEncoder.encode(name) + "&Url=" + URLEncoder.encode(url) + "&Page=" + page
				+ "&NoOptimize=" + noOptimize + "&NavID=" + URLEncoder.encode(navId) + "&Refresh=" + refresh
				+ "&ScreenWidth=" + screenWidth + params + AppConfig.getCommonParams(context));
		// noCache is inverted, so true passes false as the fourth argument of HttpHelper.request.
		return new ContentPageInfo(new JSONObject(HttpHelper.request(context, request, 0, !noCache, true)));
	}

	/**
	 * 提交动作表单：动作名、网址、参数（以 "&" 开头）和附加数据
	 */
	public static ActionTaskResult executeAction(Activity activity, String action, String url, String params,
			String extra, ActionItem item, boolean useCaches) throws IOException, JSONException {
		// params is appended raw after Extra, hence the leading "&".
		String request = AppConfig.getServerUrl(activity, "/utility/Action." + AppConfig.pageExtension + "?Action="
				+ URLEncoder.encode(action) + "&Url=" + URLEncoder.encode(url) + "&Extra=" + URLEncoder.encode(extra)
				+ params + AppConfig.getCommonParams(activity));
		// useCaches goes straight to HttpHelper.request as its fourth argument.
		return new ActionTaskResult(new JSONObject(HttpHelper.request(activity, request, 0, useCaches, true)));
	}

	/**
	 * 栏目 key 的列表第 page 页（每页 20 项）；keywords 为搜索词，extra 为以 "&" 开头的其它参数
	 */
	public static ModuleListResult fetchList(Context context, String key, String keywords, int page, int mode, String extra) throws Exception {
		// The page size is fixed at 20 here; page is sent as given.
		String url = AppConfig.getServerUrl(context, "/utility/ModuleList." + AppConfig.pageExtension) + "?Key=" + URLEncoder.encode(key)
				+ "&Keywords=" + URLEncoder.encode(keywords) + "&CurrentPage=" + page + "&PageSize=20&Mode=" + mode + extra
				+ AppConfig.getCommonParams(context);
		return new ModuleListResult(HttpHelper.request(context, url, 0, true, false));
	}

	/**
	 * 商品详情页：url 为空时为服务器的详情接口；id 为商品，params 为动作项目的参数，width 为图片宽度
	 */
	public static PageResult loadPage(Context context, String url, String id, String name, String params, int page, int mode,
			String navId, String refresh, int width, ActionItem item, boolean noCache) throws Exception {
		// An empty url selects the server's detail endpoint; otherwise the caller's url is the
		// base. In both cases "?ID=" follows, then "&" and the raw params.
		String address = (url.equals("") ? AppConfig.getServerUrl(context, "/weshop/item/WsCommodityDetail." + AppConfig.pageExtension) : url)
				+ "?ID=" + URLEncoder.encode(id) + "&" + params + "&CurrentPage=" + page + "&Width=" + width + AppConfig.getCommonParams(context);
		// noCache is inverted as in fetchContent.
		return new PageResult(HttpHelper.request(context, address, 0, !noCache, false));
	}

	/**
	 * 当前用户的收货地址
	 */
	public static AddressBook loadAddressBook(Context context) throws Exception {
		return new AddressBook(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * 修改收货地址（包括设为默认）
	 */
	public static ActionResponse modifyReceiver(Context context, ReceiverInfo info) throws Exception {
		// Each text field of info is escaped, while ids and IsDefault go in as their plain string
		// forms; only StatusInfo is kept.
		return new ActionResponse(new JSONObject(HttpHelper.request(context, AppConfig.getServerUrl(context, "")
				+ "/weshop/user/WsReceiverEdit." + AppConfig.pageExtension + "?ReceiverId=" + info.receiverId
				+ "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId
				+ "&postCode=" + URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address)
				+ "&receiverName=" + URLEncoder.encode(info.receiverName) + "&mobileNumber="
				+ URLEncoder.encode(info.mobileNumber) + "&areaCode=" + URLEncoder.encode(info.areaCode)
				+ "&phoneNumber=" + URLEncoder.encode(info.phoneNumber) + "&phoneExt=" + URLEncoder.encode(info.phoneExt)
				+ "&IsDefault=" + info.isDefault + AppConfig.getCommonParams(context), 0, false, false))
				.getJSONObject("StatusInfo"));
	}

	/**
	 * 地区 parentId 的下级地区；1 为全国，其下为省
	 */
	public static CityListResult fetchCities(Context context, int parentId) throws Exception {
		return new CityListResult(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsCityList."
				+ AppConfig.pageExtension + "?ParentID=" + parentId + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 微博的一页转发或评论：id 为服务器给出的列表（NextPage），page 从 1 起
	 */
	public static WeiboDetailData getWeiboDetail(Activity activity, String id, int page, boolean useCaches)
			throws IOException, JSONException {
		// id is escaped and useCaches passed straight through; the reply is parsed into a
		// JSONObject before WeiboDetailData sees it.
		return new WeiboDetailData(new JSONObject(HttpHelper.request(activity, AppConfig.getServerUrl(activity,
				"/utility/WeiboDetail." + AppConfig.pageExtension + "?ID=" + URLEncoder.encode(id) + "&Page=" + page
						+ AppConfig.getCommonParams(activity)), 0, useCaches, true)));
	}

	/**
	 * 一页评论，params 如 "&SourceID=1&Type=1"，加 "&self=1" 只取自己的评论
	 */
	public static CommentPageResult getCommentList(Context context, String params, int page, int pageSize) throws Exception {
		// params is appended raw after PageSize, so it needs its own leading "&".
		return new CommentPageResult(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsCommentList."
				+ AppConfig.pageExtension + "?PageIndex=" + page + "&PageSize=" + pageSize + params
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 一页商品评价
	 */
	public static CommentPageResult getReviewCommentList(Context context, String params, int page, int pageSize) throws Exception {
		// Same query shape as getCommentList, sent to the review endpoint.
		return new CommentPageResult(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsReviewList."
				+ AppConfig.pageExtension + "?PageIndex=" + page + "&PageSize=" + pageSize + params
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 会话列表的第 page 页，每页 pageSize 个
	 */
	public static LastListResult loadLastList(Activity activity, int pageSize, int page) throws Exception {
		return new LastListResult(HttpHelper.request(activity, AppConfig.getServerUrl(activity, "") + "/weshop/message/WsLastList."
				+ AppConfig.pageExtension + "?PageSize=" + pageSize + "&CurrentPage=" + page + AppConfig.getCommonParams(activity), 0, false, false));
	}

	/**
	 * 会话 token 的聊天记录的第 page 页（新的在前），每页 pageSize 条；取过的会话不再有未读
	 */
	public static HistoryResult loadHistory(Activity activity, String token, int pageSize, int page) throws Exception {
		// The token is UTF-8 escaped before it joins the query.
		return new HistoryResult(HttpHelper.request(activity, AppConfig.getServerUrl(activity, "") + "/weshop/message/WsMessageHistory."
				+ AppConfig.pageExtension + "?Token=" + URLEncoder.encode(token, "UTF-8") + "&PageSize=" + pageSize + "&CurrentPage=" + page
				+ AppConfig.getCommonParams(activity), 0, false, false));
	}

	/**
	 * 显示带标题、图标和确定按钮的提示框
	 */
	public static void showDialog(Activity activity, String title, String message, int icon) {
		// The confirm button has no listener, so tapping it only dismisses the dialog.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.confirm, null).show();
	}

	/**
	 * 当前用户的信息
	 */
	public static UserInfoResult fetchUserInfo(Context context) throws Exception {
		return new UserInfoResult(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserInfo."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * 个人中心的页面 param 的第 page 页
	 */
	public static HomePageResult requestPage(Context context, String param, int page, int pageSize) throws Exception {
		// param is UTF-8 escaped; page and size are plain numbers.
		return new HomePageResult(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsHomePage."
				+ AppConfig.pageExtension + "?Param=" + URLEncoder.encode(param, "UTF-8") + "&Page=" + page + "&PageSize=" + pageSize
				+ AppConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * 会员动作 id（签到）
	 */
	public static ApiResponse requestMemberAction(Context context, String id) throws Exception {
		// id is UTF-8 escaped.
		return new ApiResponse(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/user/WsMemberAction."
				+ AppConfig.pageExtension + "?ID=" + URLEncoder.encode(id, "UTF-8") + AppConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * 一页附近商店：districtId 区域（0 为全部），keywords 搜索词；距离由服务器按请求带的位置算出
	 */
	public static ShopList getShopList(Context context, int districtId, String keywords, int page, int pageSize) throws Exception {
		// A district of 0 is sent like any other number; keywords are UTF-8 escaped.
		return new ShopList(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/shoploc/wsloclist."
				+ AppConfig.pageExtension + "?DistrictID=" + districtId + "&Keywords=" + URLEncoder.encode(keywords, "UTF-8")
				+ "&CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * 一页好友动态
	 */
	public static FriendDynamicResult getFriendDynamics(Context context, int page, int pageSize) throws Exception {
		return new FriendDynamicResult(HttpHelper.request(context, AppConfig.getServerUrl(context, "") + "/weshop/sns/WsFriendDynamicList."
				+ AppConfig.pageExtension + "?CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context), 0, true, false));
	}
}
