/*
 * Shows a web page with a startup ad over it. onCreate stacks an overlay FrameLayout above a
 * WebView. A background thread then fetches the ad settings from the server and runs
 * StartupAdRunnable, whether or not the fetch succeeded. Two static latches, recreated in every
 * onCreate, let other code wait for the ad image to load and for the ad to be hidden. startAdTimer
 * prepares the WebView and openUrl loads a page in it. A Logger session starts in onResume and
 * stops in onPause.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

import unnamed.AdFadeOutRunnable;
import unnamed.AdvInfo;
import unnamed.AppConfig;
import unnamed.HttpHelper;
import unnamed.Logger;
import unnamed.PrefsHelper;
import unnamed.StartupAdRunnable;

/**
 * 网页界面（intent 的 "url"）：打开前按服务器的设置显示启动广告，两次显示至少相隔 intervalMinutes
 */
public class PhoneGap extends Activity {

	public AdvInfo adConfig;
	public ImageView adImage;
	public LinearLayout adLayout;
	public Handler handler = new Handler();
	/** 广告图片加载完成（或不显示广告） */
	private static CountDownLatch adLatch;
	/** 广告隐藏（或不显示广告） */
	private static CountDownLatch finishLatch;
	private FrameLayout contentView;
	private FrameLayout rootLayout;
	private WebView webView;
	/**
	 * Created when the field is initialised and handed out through getHideRunnable.
	 */
	private Runnable hideRunnable = new AdFadeOutRunnable(this);
	private PrefsHelper prefs;
	private boolean adShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Each latch has a count of 1, so a single countDown releases every waiter.
		adLatch = new CountDownLatch(1);
		finishLatch = new CountDownLatch(1);
		contentView = new FrameLayout(this);
		webView = new WebView(this);
		contentView.addView(webView);
		rootLayout = new FrameLayout(this);
		// Added after the WebView, so it is drawn on top of it.
		contentView.addView(rootLayout);
		setContentView(contentView);
		new Thread() {
			@Override
			public void run() {
				// The network request runs off the main thread. adConfig stays null if the request
				// fails.
				loadAdConfig();
				new StartupAdRunnable(PhoneGap.this).run();
			}
		}.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.startSession(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.stopSession(this);
	}

	/**
	 * 从服务器取启动广告的设置；失败时不显示广告
	 */
	private void loadAdConfig() {
		try {
			String url = AppConfig.getServerUrl(this, "/utility/StartAdv." + AppConfig.pageExtension + "?"
					+ AppConfig.getCommonParams(this));
			// The reply must contain a "StatusInfo" object; if it is missing or Success is false,
			// adConfig stays null, and any exception is caught below.
			JSONObject json = new JSONObject(HttpHelper.request(this, url, 0, true, false));
			if (json.getJSONObject("StatusInfo").optBoolean("Success")) {
				adConfig = new AdvInfo(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static CountDownLatch adLatch() {
		return adLatch;
	}

	public static CountDownLatch finishLatch() {
		return finishLatch;
	}

	public static View getContentView(PhoneGap a) {
		return a.contentView;
	}

	public static FrameLayout getRootLayout(PhoneGap a) {
		return a.rootLayout;
	}

	public static Runnable getHideRunnable(PhoneGap a) {
		return a.hideRunnable;
	}

	public static PrefsHelper getPrefs(PhoneGap a) {
		return a.prefs;
	}

	public static void setPrefs(PhoneGap a, PrefsHelper prefs) {
		a.prefs = prefs;
	}

	public static void setAdShown(PhoneGap a, boolean shown) {
		a.adShown = shown;
	}

	/**
	 * Returns whatever setAdShown last stored, which is false until something sets it.
	 */
	public static boolean shouldShowAd(PhoneGap a) {
		return a.adShown;
	}

	/**
	 * 广告的去留已定：准备网页，链接在本界面中打开
	 */
	public static void startAdTimer(PhoneGap a) {
		// Enables JavaScript; a plain WebViewClient keeps clicked links inside this WebView
		// instead of handing them to another app.
		a.webView.getSettings().setJavaScriptEnabled(true);
		a.webView.setWebViewClient(new WebViewClient());
	}

	public static void openUrl(PhoneGap a, String url) {
		a.webView.loadUrl(url);
	}
}
