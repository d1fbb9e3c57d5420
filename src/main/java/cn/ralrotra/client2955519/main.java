/*
 * The home screen activity. onCreate reads the login state from the login preferences and
 * registers in the background when none is stored. It then asks network location for a fix and
 * leaves the handling of that fix to LocationUpdateListener. showContent installs the loaded
 * HomeContent: it starts loading the start icon, then either hands off to HtmlModeActivity, fills
 * the grid of action items or loads a server page in the WebView, and finally opens any item named
 * by a push intent. Helper classes reach this activity's private state through the static getters
 * and setters at the end.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.DownloadPromptListener;
import unnamed.FocusTouchListener;
import unnamed.HideAnimationRunnable;
import unnamed.HideOnTouchListener;
import unnamed.HomeContent;
import unnamed.IconLoadTask2;
import unnamed.ImageLoader2;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.LoadContentTask;
import unnamed.LocationUpdateListener;
import unnamed.Logger;
import unnamed.LoginCheckTask;
import unnamed.MainWebViewClient;
import unnamed.PrefsHelper;
import unnamed.RegisterTask;
import unnamed.ToggleViewRunnable;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * 首页：启动时自动注册，定位后加载首页内容，显示为图标列表或网页
 */
public class main extends Activity {

	/** 是否已注册（prefs "login" 中有登录串） */
	public static boolean registered = false;
	/**
	 * This field is static and replaced on every onCreate, so it holds the Handler of the latest
	 * instance, made on its UI thread.
	 */
	private static Handler handler;
	/** 注册和启动图标各减一，都完成后隐藏 loadbar */
	private static CountDownLatch latch;
	private static boolean pageLoaded = false;

	public ImageLoader2 imageLoader;
	private HomeContent content;
	/**
	 * True while a content load is marked as running. onNewIntent checks it so it doesn't start a
	 * second load thread.
	 */
	private boolean loading = false;
	private boolean iconLoaded = false;
	private Location location;
	private LocationManager locationManager;
	private LocationUpdateListener locationListener;
	private View loadBar;
	private AdapterView menuView;
	private PrefsHelper settingsStore;
	private Runnable hideLoadBarTask;
	private Runnable loadContentTask;
	/** 推送消息要打开的项目，内容加载后打开 */
	private ActionItem pushItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.main);

		handler = new Handler();
		imageLoader = new ImageLoader2(this);
		settingsStore = new PrefsHelper(getSharedPreferences("login", 0));
		loadBar = findViewById(R.id.main_loadbar);
		loadBar.setOnTouchListener(new HideOnTouchListener(this));
		hideLoadBarTask = new HideAnimationRunnable(this);
		loadContentTask = new LoadContentTask(this);
		// The push extras are read before any content exists. openPushItem launches the item once
		// showContent runs.
		readPush(getIntent());

		// 未注册时自动注册
		String loginstr = getSharedPreferences("login", 0).getString("loginstr", "");
		// An empty or missing login string means the user is not registered.
		registered = !loginstr.equals("");
		// A stored login spends the registration count at once and becomes AppConfig.loginString.
		// Otherwise RegisterTask is started and the count is left for it.
		latch = new CountDownLatch(2);
		if (registered) {
			AppConfig.loginString = loginstr;
			latch.countDown();
		} else {
			new RegisterTask(this).execute();
		}

		// 定位后加载内容；没有可用的网络定位时直接加载
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationUpdateListener(this);
		try {
			// Three cases. A disabled network provider goes straight to the disabled path, a
			// cached fix is passed on as a location change, and otherwise updates are requested
			// with no minimum time or distance.
			if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				locationListener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
			} else if (locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null) {
				locationListener.onLocationChanged(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
			} else {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
			}
		} catch (SecurityException e) {
			// Missing location permission is handled the same way as a disabled provider.
			locationListener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// If content is already shown, the push item opens now; otherwise showContent opens it
		// later.
		readPush(intent);
		if (content != null) {
			openPushItem();
		}
		// A RELOAD extra restarts the content load on a new thread, unless a load is already
		// marked as running.
		if (intent.getBooleanExtra("RELOAD", false) && !loading) {
			loading = true;
			new Thread(loadContentTask).start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentContext = this;
		Logger.startSession(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.stopSession(this);
	}

	@Override
	protected void onDestroy() {
		// Stops the location updates that onCreate may have requested.
		locationManager.removeUpdates(locationListener);
		super.onDestroy();
	}

	private void readPush(Intent intent) {
		// A ZhuiType that is 0 or missing means the intent carries no push item. A newer push
		// replaces an item that has not been opened yet.
		if (intent.getIntExtra("ZhuiType", 0) != 0) {
			pushItem = new ActionItem();
			pushItem.type = intent.getIntExtra("ZhuiType", 0);
			pushItem.zid = intent.getIntExtra("ZhuiID", 0);
		}
	}

	/**
	 * 显示加载完成的内容：启动图标、图标列表（非 26 类型时最后一格为选项）或网页；
	 * 内容有 WebModeInfo 时打开网页模式
	 */
	public static void showContent(main a, HomeContent c) {
		a.content = c;
		MyApplication.templateType = c.templateType;
		MyApplication.unreadCount = c.unreadCount;
		MyApplication.menuItems = c.menuItems;
		// The start icon load runs in every case, web mode included, because it comes before the
		// web mode check.
		new IconLoadTask2(a, a, (ImageView) a.findViewById(R.id.main_loadbar_icon), c.actionItems)
				.execute(new String[] { Logger.buildImageUrl(a, c.settings.startIcon, 0, 0) });
		// Web mode starts HtmlModeActivity and returns. The grid, the page and the push item are
		// skipped here, and loading is left unchanged.
		if (c.webModeInfo != null) {
			Intent intent = new Intent(a, HtmlModeActivity.class);
			intent.putExtra("WebModeInfo", c.webModeInfo);
			intent.putExtra("advInfo", c.advInfo);
			a.startActivity(intent);
			return;
		}
		// An empty pageUrl selects the native grid; any other value is loaded as a server page.
		if (c.pageUrl.equals("")) {
			// This is a copy, so the extra empty ActionItem is not added to content.actionItems.
			// For example, 7 action items give 8 cells unless templateType is 26.
			ArrayList items = new ArrayList(c.actionItems);
			if (MyApplication.templateType != 26) {
				items.add(new ActionItem());
			}
			GridView grid = (GridView) a.findViewById(R.id.main_grid);
			grid.setAdapter(new ItemAdapter(a, a, items));
			grid.setOnItemClickListener(new ItemClickListener(a));
			new ToggleViewRunnable(a, "hide").run();
			// loading is cleared only in this branch; the web page branch does not clear it here.
			a.loading = false;
		} else {
			WebView webView = (WebView) a.findViewById(R.id.main_webview);
			// Scripts are allowed on the server page. Page navigation, touches and downloads go to
			// the listeners set below.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new MainWebViewClient(a));
			webView.setOnTouchListener(new FocusTouchListener(a));
			webView.setDownloadListener(new DownloadPromptListener(a));
			webView.loadUrl(AppConfig.getServerUrl(a, c.pageUrl));
		}
		a.openPushItem();
	}

	private void openPushItem() {
		// The item is cleared after launching so the same push opens only once.
		if (pushItem != null) {
			ActionLauncher.launch(this, pushItem, null);
			pushItem = null;
		}
	}

	/**
	 * 注册成功后检查登录，取得商城用户信息
	 */
	public static void afterRegister(Context context) {
		new LoginCheckTask(context).execute();
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for every running service, up to Integer.MAX_VALUE, and returns true at the first
		// one whose full class name matches.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (service.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	public static HomeContent getContent(main a) {
		return a.content;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static View getLoadBar(main a) {
		return a.loadBar;
	}

	public static Runnable getHideLoadBarTask(main a) {
		return a.hideLoadBarTask;
	}

	public static Runnable getLoadContentTask(main a) {
		return a.loadContentTask;
	}

	public static Location getLocation(main a) {
		return a.location;
	}

	public static void setLocation(main a, Location location) {
		a.location = location;
	}

	public static LocationManager getLocationManager(main a) {
		return a.locationManager;
	}

	public static AdapterView getMenuView(main a) {
		return a.menuView;
	}

	public static PrefsHelper getSettingsStore(main a) {
		return a.settingsStore;
	}

	public static boolean isLoading(main a) {
		return a.loading;
	}

	public static void setLoading(main a, boolean loading) {
		a.loading = loading;
	}

	public static boolean isShowMessageCount(main a) {
		// content is null until showContent has run.
		return a.content.settings.showMessageCount;
	}

	public static void setIconLoaded(main a, boolean loaded) {
		a.iconLoaded = loaded;
	}

	public static void setPageLoaded(boolean loaded) {
		pageLoaded = loaded;
	}
}
