/*
 * Process-wide static request settings. loginString and location are mutable globals read each
 * time the common parameters are built, so a new login or position applies from the next request
 * on.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.ralrotra.client2955519.R;

import java.net.URLEncoder;

/**
 * 服务器地址与请求公共参数
 */
public final class AppConfig {

	/** 接口网页的扩展名 */
	public static String pageExtension = "json";

	/** 注册或登录后得到的登录串 */
	public static String loginString = "";

	/** 最近的定位，"纬度,经度" */
	public static String location = "";

	/**
	 * 服务器地址（字符串资源 server_url）后接 path
	 */
	public static String getServerUrl(Context context, String path) {
		return context.getString(R.string.server_url) + path;
	}

	/**
	 * 每个请求都带的参数，以 "&" 开头，接在其它参数之后
	 */
	public static String getCommonParams(Context context) {
		// Ver stays empty if the package lookup fails; the error is only printed.
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// LoginStr is URL-encoded but Location is appended as stored, e.g. "31.2,121.5". The
		// result starts with "&" so it can follow other parameters.
		return "&AppKey=" + context.getString(R.string.appkey)
				+ "&Ver=" + version
				+ "&LoginStr=" + URLEncoder.encode(loginString)
				+ "&Location=" + location;
	}

	/**
	 * 注册时带的设备参数，以 "&" 开头
	 */
	public static String getDeviceParams(Context context) {
		return "&AppKey=" + context.getString(R.string.appkey)
				+ "&Model=" + URLEncoder.encode(Build.MODEL)
				+ "&OSVer=" + URLEncoder.encode(Build.VERSION.RELEASE);
	}
}
