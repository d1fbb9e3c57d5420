package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import cn.ralrotra.client2955519.AlbumActivity;

import java.io.File;

/**
 * 调试日志（ndkey 为 "2" 时也记录界面的启动、显示和离开），网址到动作、图片网址的转换，
 * 以及图册的触摸
 */
public final class Logger implements TouchListener {

	private AlbumActivity album;

	public Logger(AlbumActivity album) {
		this.album = album;
	}

	/**
	 * 图册中按下时记下位置；之后只在第一张图上向右划时，手势可交给外层，否则留给图册
	 */
	@Override
	public void onTouched(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AlbumActivity.setStartX(album, event.getX());
			AlbumActivity.setStartY(album, event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float dx = event.getX() - AlbumActivity.getStartX(album);
			float dy = event.getY() - AlbumActivity.getStartY(album);
			album.touchLayout.setTouchable(AlbumActivity.getGallery(album).getSelectedItemPosition() == 0 && dx > Math.abs(dy));
		}
	}

	public static void init(Activity activity) {
		debug("Logger", "init " + activity.getLocalClassName());
	}

	public static void resume(Activity activity) {
		debug("Logger", "resume " + activity.getLocalClassName());
	}

	public static void pause(Activity activity) {
		debug("Logger", "pause " + activity.getLocalClassName());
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
}
