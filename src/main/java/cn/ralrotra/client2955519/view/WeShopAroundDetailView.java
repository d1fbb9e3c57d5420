/*
 * A vertical shop-detail page built entirely in the constructor: a 140-pixel rounded image, seven
 * text rows and a web view that takes the remaining height. setData stores the activity and shop,
 * makes the phone row dial through a click listener and runs the detail updater at once on the
 * calling thread. Helper classes reach every child view through the static getters.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.RoundImageView;

import unnamed.AroundDetailChromeClient;
import unnamed.DetailInfoUpdater;
import unnamed.ShopDialClickListener;
import unnamed.ShopDownloadListener;
import unnamed.ShopItem;
import unnamed.ShopWebViewClient;

/**
 * 门店详情：图片、名称、营业时间、地址、简介、电话（点击拨号）、附加信息、折扣和门店的网页
 */
public class WeShopAroundDetailView extends LinearLayout {

	private BaseActivity activity;
	private ShopItem item;
	/**
	 * Tied to the constructing thread's looper and exposed only through getHandler.
	 */
	private Handler handler = new Handler();
	private RoundImageView imageView;
	private TextView nameView;
	private TextView discountView;
	private TextView hoursView;
	private TextView addressView;
	private TextView summaryView;
	private TextView phoneView;
	private TextView extraView;
	private WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		imageView = new RoundImageView(context, null);
		// Size in raw pixels, not scaled for density.
		addView(imageView, new LayoutParams(140, 140));
		// Rows stack in the order addText is called, which sets their order on screen.
		nameView = addText();
		discountView = addText();
		hoursView = addText();
		addressView = addText();
		summaryView = addText();
		phoneView = addText();
		extraView = addText();
		// JavaScript is on, and page loads, chrome events and downloads go to shop-specific
		// handlers.
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ShopWebViewClient(this));
		// The wrapper is handed a default WebChromeClient along with this view.
		webView.setWebChromeClient(new AroundDetailChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new ShopDownloadListener(this));
		// A height of 0 with weight 1 lets the web view fill whatever the image and text rows
		// leave.
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * Adds a text view with default layout at the end of the column and returns it.
	 */
	private TextView addText() {
		TextView view = new TextView(getContext());
		addView(view);
		return view;
	}

	public void setData(BaseActivity activity, ShopItem item) {
		this.activity = activity;
		this.item = item;
		// Set on each call, replacing the previous listener.
		phoneView.setOnClickListener(new ShopDialClickListener(this, item));
		// run() executes on the calling thread instead of going through the handler.
		new DetailInfoUpdater(this).run();
	}

	/**
	 * Static getters give helper classes the activity, the item and each view.
	 */
	public static BaseActivity getHostActivity(WeShopAroundDetailView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopAroundDetailView v) {
		return v.handler;
	}

	public static ShopItem getItem(WeShopAroundDetailView v) {
		return v.item;
	}

	public static RoundImageView getDefaultImage(WeShopAroundDetailView v) {
		return v.imageView;
	}

	public static TextView getNameView(WeShopAroundDetailView v) {
		return v.nameView;
	}

	public static TextView getDiscountView(WeShopAroundDetailView v) {
		return v.discountView;
	}

	public static TextView getHoursView(WeShopAroundDetailView v) {
		return v.hoursView;
	}

	public static TextView getAddressView(WeShopAroundDetailView v) {
		return v.addressView;
	}

	public static TextView getSummaryView(WeShopAroundDetailView v) {
		return v.summaryView;
	}

	public static TextView getPhoneView(WeShopAroundDetailView v) {
		return v.phoneView;
	}

	public static TextView getExtraView(WeShopAroundDetailView v) {
		return v.extraView;
	}

	public static WebView getWebView(WeShopAroundDetailView v) {
		return v.webView;
	}
}
