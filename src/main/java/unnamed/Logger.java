package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import cn.ralrotra.client2955519.AlbumActivity;

import java.io.File;
import java.net.URLEncoder;

/**
 * 调试日志，以及网址到动作、图片网址的转换；作为相册的触摸监听时，轻点一下关闭相册
 */
public final class Logger implements TouchListener {

	private AlbumActivity album;

	public Logger(AlbumActivity album) {
		this.album = album;
	}

	@Override
	public void onTouched(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AlbumActivity.setStartX(album, event.getX());
			AlbumActivity.setStartY(album, event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_UP
				&& Math.abs(event.getX() - AlbumActivity.getStartX(album)) < 10
				&& Math.abs(event.getY() - AlbumActivity.getStartY(album)) < 10) {
			album.finish();
		}
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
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
	 * 栏目 key 的列表第 page 页（每页 20 项）；keywords 为搜索词，extra 为以 "&" 开头的其它参数
	 */
	public static ModuleListResult fetchList(Context context, String key, String keywords, int page, int mode, String extra) throws Exception {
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
		String address = (url.equals("") ? AppConfig.getServerUrl(context, "/weshop/item/WsCommodityDetail." + AppConfig.pageExtension) : url)
				+ "?ID=" + URLEncoder.encode(id) + "&" + params + "&CurrentPage=" + page + "&Width=" + width + AppConfig.getCommonParams(context);
		return new PageResult(HttpHelper.request(context, address, 0, !noCache, false));
	}
}
