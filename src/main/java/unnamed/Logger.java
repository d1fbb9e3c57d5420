package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * 调试日志，以及网址到动作、图片网址的转换
 */
public final class Logger {

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	/**
	 * 统计（R.string.ndkey 为 "2" 时）：界面的开始、继续和暂停记入日志
	 */
	public static void init(Activity activity) {
		debug("Analytics", "init " + activity.getClass().getSimpleName());
	}

	public static void resume(Activity activity) {
		debug("Analytics", "resume " + activity.getClass().getSimpleName());
	}

	public static void pause(Activity activity) {
		debug("Analytics", "pause " + activity.getClass().getSimpleName());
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
	 * 模块 moduleKey 的页面 path
	 */
	public static ModulePage fetchModulePage(Context context, String moduleKey, String path) throws Exception {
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
		if (!data.result.success) {
			throw new Exception(data.result.message);
		}
		return data;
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
}
