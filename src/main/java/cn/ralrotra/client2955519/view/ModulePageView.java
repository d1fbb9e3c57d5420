/*
 * A vertical page that stacks a rounded image, a JavaScript-enabled web view and a module layout,
 * then fetches its content on a background thread. bind records the page key and parameters,
 * builds the three children, shows a loading dialog and starts the shared loader runnable. retry
 * runs that same runnable again. Helper classes reach the state through the static accessors,
 * store fetched data with setPageResult and hand the drawing back to the handler's thread with
 * showResult. When a response asks for a choice, renderResult closes the loading dialog and lists
 * the items in an alert dialog.
 */
package cn.ralrotra.client2955519.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.webkit.WebView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.ModulePageLayout;
import cn.ralrotra.client2955519.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageChoiceListener;
import unnamed.ModulePageContentUpdater;
import unnamed.ModulePageData;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageWebViewClient;

/**
 * 模块页面：按页面键和参数在线程中加载数据，显示为网页、图片或动作项目的图标格、列表；
 * 加载失败时提示重试或退出
 */
public class ModulePageView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * Bound to the looper of the thread that constructs the view, so the updater posted by
	 * showResult runs on that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Created with the field, so one runnable instance serves the first load and every retry, each
	 * time on a fresh thread.
	 */
	private Runnable loader = new ModulePageLoader(this);
	private ModulePageData pageData;
	private String pageKey;
	private String pageParams;
	private RoundImageView imageView;
	private WebView webView;
	private ModulePageLayout pageRenderer;
	private LoadingDialog progressDialog;
	/**
	 * Cleared by renderResult; refresh copies it to the activity's title-bar progress.
	 */
	private boolean loading;

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * 建立页面 page 并开始加载
	 */
	public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
		// All fields are assigned before Thread.start, which makes these writes visible to the
		// started thread.
		this.activity = activity;
		pageKey = page.pageKey;
		pageParams = page.pageParams;
		// Children are added in this order, so the image sits above the web view and the module
		// layout sits below it.
		imageView = new RoundImageView(activity, null);
		addView(imageView);
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		addView(webView);
		pageRenderer = new ModulePageLayout(activity);
		addView(pageRenderer);
		// The dialog is shown before the thread starts and stays up until renderResult dismisses
		// it.
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(loader).start();
	}

	/**
	 * 需要选择的结果：列表框列出 result 的项目，还有更多时最后一项加载更多
	 */
	public void renderResult(Activity context, ActionResponse result) {
		// One extra slot when hasMore is set: 3 items with more give 4 titles, with the more label
		// at index 3.
		CharSequence[] titles = new CharSequence[result.items.size() + (result.hasMore ? 1 : 0)];
		for (int i = 0; i < result.items.size(); i++) {
			titles[i] = ((ActionItem) result.items.get(i)).title;
		}
		if (result.hasMore) {
			titles[result.items.size()] = context.getString(R.string.lbl_more);
		}
		// The loading dialog closes and the flag clears before the choice dialog appears.
		progressDialog.dismiss();
		loading = false;
		// The listener receives the response and the same titles array that backs the list.
		new AlertDialog.Builder(context).setTitle(result.message)
				.setItems(titles, new ModulePageChoiceListener(this, result, context, titles)).show();
	}

	/**
	 * Static accessors give helper classes the private state, and each one takes the view as its
	 * first argument.
	 */
	public static BaseActivity getContext(ModulePageView v) {
		return v.activity;
	}

	public static Handler getHandler(ModulePageView v) {
		return v.handler;
	}

	public static Handler getErrorHandler(ModulePageView v) {
		return v.handler;
	}

	public static ImageView getImageView(ModulePageView v) {
		return v.imageView;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}

	public static Runnable getLoader(ModulePageView v) {
		return v.loader;
	}

	public static ModulePageData getPageData(ModulePageView v) {
		return v.pageData;
	}

	public static void setPageResult(ModulePageView v, ModulePageData data) {
		v.pageData = data;
	}

	public static String getPageKey(ModulePageView v) {
		return v.pageKey;
	}

	public static String getPageParams(ModulePageView v) {
		return v.pageParams;
	}

	public static ModulePageLayout getPageRenderer(ModulePageView v) {
		return v.pageRenderer;
	}

	public static LoadingDialog getProgressDialog(ModulePageView v) {
		return v.progressDialog;
	}

	public static boolean isLoading(ModulePageView v) {
		return v.loading;
	}

	public static void setLoading(ModulePageView v, boolean loading) {
		v.loading = loading;
	}

	/**
	 * 显示加载的数据（在界面线程中）
	 */
	public static void showResult(ModulePageView v) {
		// Callable from a background thread, because the updater runs later on the handler's
		// looper.
		v.handler.post(new ModulePageContentUpdater(v));
	}

	/**
	 * 标题栏的加载进度随页面状态更新
	 */
	public static void refresh(ModulePageView v) {
		BaseActivity.setLoading(v.activity, v.loading);
	}

	/**
	 * 重新加载
	 */
	public static void retry(ModulePageView v) {
		// Shows the dialog that renderResult dismissed and runs the same loader on a new thread;
		// the loading flag is not touched here.
		v.progressDialog.show();
		new Thread(v.loader).start();
	}
}
