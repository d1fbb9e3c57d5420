/*
 * Holds process-wide state in static fields that the screens share. onCreate stores the instance
 * and the application context, creates a main-thread handler, and builds the WeChat API object
 * from the app key string. Activities register through addActivity so that exit can finish all of
 * them together. exitOnBack implements the double-press exit: the first press sets a flag and
 * schedules a runnable 2 seconds later, and a press while the flag is set calls exit.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import unnamed.AppFlagResetRunnable;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 程序：打开的界面列表、退出，以及各界面共用的状态
 */
public class MyApplication extends Application {

	/**
	 * Set in onCreate, so it is null until the application object has been created.
	 */
	public static MyApplication instance;
	public static Context appContext;
	/** 当前显示的界面，对话框在其上弹出 */
	public static Context currentContext;
	public static int cartCount;
	public static boolean isLoggedIn;
	public static String weShopUserId;
	public static String weShopUserName;
	public static String weShopUserToken;
	/** 登录界面的两个链接打开的网址（没有时提示） */
	public static String homeUrl;
	public static String ordersUrl;
	/** 首页模板类型（26 时图标列表没有选项格） */
	public static int templateType;
	/** 未读信息数量 */
	public static int unreadCount;
	/** 分享到微信 */
	public static IWXAPI wxApi;
	/** 各界面菜单栏的项目（首页内容的 MenuItems） */
	public static ArrayList menuItems = new ArrayList();
	/** 地图的授权检查通过 */
	public boolean mapPermissionOk = true;

	/**
	 * Activities in the order they were added; nothing removes entries except exit, which clears
	 * the whole list.
	 */
	private ArrayList activities = new ArrayList();
	/** 按过一次返回键，2 秒内再按则退出 */
	private boolean exitPending;
	private Handler handler;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		// Created on the main thread, so the runnable that exitOnBack posts runs there.
		handler = new Handler();
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.appkey));
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * 关闭所有打开的界面
	 */
	public void exit() {
		// finish does not take an activity out of this list, so the list is cleared after the
		// loop.
		for (int i = 0; i < activities.size(); i++) {
			((Activity) activities.get(i)).finish();
		}
		activities.clear();
	}

	/**
	 * 返回键：2 秒内按两次退出
	 */
	public void exitOnBack() {
		if (exitPending) {
			exit();
		} else {
			exitPending = true;
			Toast.makeText(this, R.string.exit_on_back, Toast.LENGTH_SHORT).show();
			// AppFlagResetRunnable runs 2000 ms later; until something sets exitPending back to
			// false, any further back press exits.
			handler.postDelayed(new AppFlagResetRunnable(this), 2000);
		}
	}

	/**
	 * A static setter for the private flag, used by code outside this class.
	 */
	public static void setExitPending(MyApplication application, boolean exitPending) {
		application.exitPending = exitPending;
	}
}
