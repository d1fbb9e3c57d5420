/*
 * Reader view. Content fetched from the server page by page is collected in webcontent, and
 * getHtml wraps it with a style built from the "htmlshow" preferences and the NightMode field. The
 * constructor, open and refresh all start a load the same way: they show the progress dialog and
 * run loadContent on a new thread. Navigation uses two stacks of entries whose back-stack top is
 * the current page: back moves the top onto the forward stack, and forward reverses that or falls
 * back to the WebView's own history. GetActionDialog builds a choice dialog on the loading thread
 * and posts its display to the handler.
 */
package cn.ralrotra.client2955519.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentDialogClickListener;
import unnamed.ContentLoadTask;
import unnamed.ContentPageInfo;
import unnamed.ContentShowMenuHelper;
import unnamed.ContentTouchListener;
import unnamed.GoBackDragListener;
import unnamed.DialogShowRunnable;
import unnamed.DownloadStartListener;
import unnamed.FileChooserChromeClient;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.LoadingDialog;
import unnamed.NextPageClickListener;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshClickListener;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;
import unnamed.WebToolDragListener;

import java.util.Stack;

/**
 * 阅读界面：从服务器分页取内容，在网页中显示；链接、历史、浮动工具、阅读菜单（设置存在 "htmlshow"）
 */
public class ContentShowView extends LinearLayout implements ValueCallback<Uri> {

	public BaseActivity context;
	public ActionItem actionItem;
	/** 内容的网址和栏目，由内容页链接改变 */
	public String url;
	/**
	 * Starts empty.
	 */
	public String NavID = "";
	/** "1" 时请求服务器不用缓存的内容 */
	public String Refresh = "0";
	/** 内容的原网页地址，没有时为 "" */
	public String OrgURL = "";
	public String webUrl;
	/**
	 * Reset to 1 by open and refresh.
	 */
	public int CurrentPage = 1;
	public int screenwidth;
	public int screenHeight;
	public int webviewtool_y;
	public float x1;
	public float x2;
	public boolean NightMode;
	public boolean loading;
	/** 当前网页是原网页（不是取回的内容） */
	public boolean IsOrgURL;
	public boolean canscroll;
	public boolean change;
	/**
	 * Opened in private mode; it holds the reading settings that getHtml and reloadMenu read.
	 */
	public SharedPreferences preferences;
	public ContentPageInfo contentshowInfo;
	/** 已取回的各页内容 */
	public StringBuilder webcontent = new StringBuilder();
	public Dialog progressDialog;
	/**
	 * Created with the view, so posted tasks run on the thread that built it.
	 */
	public Handler mHandler = new Handler();
	public Runnable loadContent;
	public WebView webView;
	/**
	 * The top entry is the current page; back needs at least two entries, or the stack throws
	 * EmptyStackException.
	 */
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
	public ImageView forward;
	public View goback;
	public View menu;
	public View toolbar;
	public View share;
	public View next;
	public Menu mMenu;
	/**
	 * The pending upload callback; onReceiveValue uses it at most once and then clears it.
	 */
	public ValueCallback mUploadMessage;
	public AlertDialog dialog;

	public ContentShowView(BaseActivity context, ActionItem item) {
		super(context);
		this.context = context;
		actionItem = item;
		url = item.url;
		inflate(context, R.layout.content_show, this);
		webView = (WebView) findViewById(R.id.content_webview);
		toolbar = findViewById(R.id.content_toolbar);
		forward = (ImageView) findViewById(R.id.content_forward);
		share = findViewById(R.id.content_share);
		next = findViewById(R.id.content_next);
		menu = findViewById(R.id.content_menu);
		goback = findViewById(R.id.content_goback);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenwidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		preferences = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		progressDialog = LoadingDialog.create(context);
		loadContent = new ContentLoadTask(this);

		// Script is turned on for every page this WebView loads.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new ContentTouchListener(this, item));
		menu.setOnTouchListener(new WebToolDragListener(this, item));
		goback.setOnTouchListener(new GoBackDragListener(this));
		findViewById(R.id.content_back).setOnClickListener(new BackClickListener(this));
		forward.setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
		next.setOnClickListener(new NextPageClickListener(this));
		// The activity's menu handling is bound to this view.
		context.menuHelper = new ContentShowMenuHelper(this);

		progressDialog.show();
		// The first page load starts as soon as the view is built.
		new Thread(loadContent).start();
	}

	/**
	 * 取回的内容加上阅读设置（夜间模式、字体大小、是否显示图片）
	 */
	public String getHtml() {
		// A missing txtSize counts as Small.
		int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Small gives 14px, Medium 18px and any other value 22px. With Medium, night mode off and
		// ShowImg 1, the style is "body{font-size:18px}". With night mode on it becomes
		// "body{font-size:18px;background:#000000;color:#CCCCCC}a{color:#90CAF9}". This reads the
		// NightMode field, not the stored preference, so the two must be kept in step.
		String style = "body{font-size:" + (size == android.R.style.TextAppearance_Small ? 14
				: size == android.R.style.TextAppearance_Medium ? 18 : 22) + "px"
				+ (NightMode ? ";background:#000000;color:#CCCCCC}a{color:#90CAF9" : "") + "}"
				+ (preferences.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "");
		// The fetched content is inserted as markup, without escaping.
		return "<html><head><meta charset=\"utf-8\"><style>" + style + "</style></head><body>" + webcontent
				+ "</body></html>";
	}

	public void back() {
		// The current entry moves to the forward stack and the one below it is reopened. With back
		// stack [A, B] and an empty forward stack, this leaves [A] and [B] and opens A.
		historyforward.push(historyback.pop());
		open(historyback.peek());
	}

	public void forward() {
		// This view's own forward stack is used first; the WebView's history is used only when it
		// is empty.
		if (!historyforward.isEmpty()) {
			historyback.push(historyforward.pop());
			open(historyback.peek());
		} else if (webView.canGoForward()) {
			webView.goForward();
		}
	}

	/** 历史中的一项：取回的内容重新取，原网页在网页中打开 */
	private void open(HistoryEntry entry) {
		// Opening an entry pops or pushes nothing; the stacks are changed only by back and
		// forward.
		IsOrgURL = false;
		// Fetched content is loaded again from page 1 of the entry's url, while other entries go
		// straight to the WebView.
		if (entry.isContent) {
			url = entry.url;
			CurrentPage = 1;
			progressDialog.show();
			new Thread(loadContent).start();
		} else {
			webView.loadUrl(entry.url);
		}
	}

	/** 从第 1 页重新取，不用缓存 */
	public void refresh() {
		// Stays "1" after this call; nothing in this class sets it back.
		Refresh = "1";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/**
	 * 阅读菜单：夜间模式、排版、图片、字体大小、（有原网页时）在浏览器中打开、关闭
	 */
	public void reloadMenu(boolean hasOrgURL) {
		// The menu is cleared and rebuilt, so each toggle's label follows the stored value at the
		// time of the call.
		mMenu.clear();
		mMenu.add(preferences.getBoolean("NightMode", false) ? R.string.lbl_day_mode : R.string.lbl_night_mode)
				.setOnMenuItemClickListener(new NightModeToggleListener(this));
		mMenu.add(preferences.getInt("NoOptimize", 0) == 0 ? R.string.lbl_no_img : R.string.lbl_img_layout)
				.setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
		mMenu.add(preferences.getInt("ShowImg", 1) == 0 ? R.string.lbl_no_common_img : R.string.lbl_common_img)
				.setOnMenuItemClickListener(new ShowImageToggleListener(this));
		mMenu.add(R.string.lbl_font_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		// Open-in-browser is offered only when the caller says an original page exists.
		if (hasOrgURL) {
			mMenu.add(R.string.lbl_open_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
		}
		mMenu.add(R.string.lbl_close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/**
	 * 服务器返回失败：列出它给的动作、重试（允许时）和取消。在取内容的线程中调用
	 */
	public void GetActionDialog(Context ctx, ActionResponse info) {
		loading = false;
		int count = info.actions.size();
		// The array holds the actions, then retry unless disabled, then cancel, which is always
		// last. For example, with 3 actions and retry allowed there are 5 entries, retry at 3 and
		// cancel at 4; with retry disabled there are 4, and cancel is at 3.
		CharSequence[] items = new CharSequence[count + (info.retryDisabled ? 1 : 2)];
		for (int i = 0; i < count; i++) {
			items[i] = ((ActionItem) info.actions.get(i)).title;
		}
		if (!info.retryDisabled) {
			items[count] = ctx.getString(R.string.lbl_btn_retry);
		}
		items[items.length - 1] = ctx.getString(R.string.lbl_btn_cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(info.message)
				.setItems(items, new ContentDialogClickListener(this, info, ctx, items));
		// Only the builder is made on the loading thread; showing the dialog is posted to the
		// handler's thread.
		mHandler.post(new DialogShowRunnable(this, builder));
	}

	/** 选择上传文件的结果（请求 1） */
	public void onReceiveValue(Uri result) {
		// A result with no pending callback is ignored; clearing the callback stops a second
		// result from being delivered.
		if (mUploadMessage != null) {
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}
}
