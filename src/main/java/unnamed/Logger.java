package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.net.URLEncoder;

/**
 * 调试日志，以及网址到动作、图片网址的转换
 */
public final class Logger {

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
}
