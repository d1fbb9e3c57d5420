/*
 * Shows one weibo detail page. The constructor inflates weibo_detail, caches the child views,
 * creates the progress dialog and calls PageReloadListener.onRetry once. reload shows the dialog
 * and runs loadRunnable on a new thread. showHtml parses the page text as JSON into detail on the
 * calling thread, then posts WeiboDetailBinder followed by a PageRefreshListener load request to
 * handler. showFailure ends loading and offers the server's actions, retry and close in a dialog.
 * Tab state, both adapters, the page counters and nextPage live in fields that the loader, binder
 * and listener objects reach through static accessors.
 */
package cn.ralrotra.client2955519.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.ContentPageInfo;
import unnamed.HtmlLoaderRunnable;
import unnamed.WeiboDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.PageRefreshListener;
import unnamed.PageReloadListener;
import unnamed.WeiboComment;
import unnamed.WeiboDetailAdapter;
import unnamed.WeiboDetailBinder;
import unnamed.WeiboDetailData;
import unnamed.WeiboDetailLoadRunnable;

import java.util.ArrayList;

/**
 * 微博详情：作者、正文、图片或转发的原微博、转发和评论两个标签的列表（可加载更多）、评论、转发和分享按钮。
 * 页面由动作项目的 url 取回，内容（html）为微博详情的 JSON
 */
public class WeiboDetailPageView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private Handler handler = new Handler();
	private Dialog progressDialog;
	/**
	 * There is one instance for the view's life; reload starts it on a fresh thread each time.
	 */
	private Runnable loadRunnable = new HtmlLoaderRunnable(this);
	private Runnable loadMoreTask = new WeiboDetailLoadRunnable(this);
	/**
	 * Cleared by showFailure; otherwise changed only through setLoading.
	 */
	private boolean loading;
	private ContentPageInfo pageResult;
	/**
	 * Replaced by showHtml on each successful parse.
	 */
	private WeiboDetailData detail;
	/** 1 转发，2 评论 */
	private byte currentTab = 1;
	private WeiboDetailAdapter repostAdapter;
	private WeiboDetailAdapter commentAdapter;
	/** 当前标签的列表下一页所在（服务器给出），加载更多时请求它 */
	private String nextPage;
	/**
	 * The two lists keep separate counters, both starting at 2, so each tab holds its own value.
	 */
	private int repostListPage = 2;
	private int commentListPage = 2;
	private ImageView avatarView, imageView, retweetImageView;
	private TextView nameView, contentView, retweetNameView, retweetContentView, retweetRepostCountView,
			retweetCommentCountView, footerTextView, commentTab, repostTab;
	private View retweetLayout, commentButton, repostButton, shareButton;
	private ListView listView;

	public WeiboDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		actionItem = item;
		LayoutInflater.from(activity).inflate(R.layout.weibo_detail, this);
		avatarView = (ImageView) findViewById(R.id.weibo_detail_avatar);
		nameView = (TextView) findViewById(R.id.weibo_detail_name);
		contentView = (TextView) findViewById(R.id.weibo_detail_content);
		imageView = (ImageView) findViewById(R.id.weibo_detail_image);
		retweetLayout = findViewById(R.id.weibo_detail_retweet);
		retweetNameView = (TextView) findViewById(R.id.weibo_detail_retweet_name);
		retweetContentView = (TextView) findViewById(R.id.weibo_detail_retweet_content);
		retweetImageView = (ImageView) findViewById(R.id.weibo_detail_retweet_image);
		retweetRepostCountView = (TextView) findViewById(R.id.weibo_detail_retweet_reposts);
		retweetCommentCountView = (TextView) findViewById(R.id.weibo_detail_retweet_comments);
		footerTextView = (TextView) findViewById(R.id.weibo_detail_footer);
		repostTab = (TextView) findViewById(R.id.weibo_detail_repost_tab);
		commentTab = (TextView) findViewById(R.id.weibo_detail_comment_tab);
		listView = (ListView) findViewById(R.id.weibo_detail_list);
		commentButton = findViewById(R.id.weibo_detail_comment);
		repostButton = findViewById(R.id.weibo_detail_repost);
		shareButton = findViewById(R.id.weibo_detail_share);
		// Created once here, then shown by reload and dismissed by showFailure.
		progressDialog = LoadingDialog.create(activity);
		// The first load starts from the constructor, before the view is attached.
		new PageReloadListener(this).onRetry();
	}

	/**
	 * 列表放在滚动的页面中：高度设为各行高度之和，全部显示
	 */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter == null) {
			// Without an adapter the height is left unchanged.
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows are built fresh with no convertView, so the cost grows with the row count.
			View row = adapter.getView(i, null, list);
			// Rows are measured against the list's current width. Before layout, getWidth() is 0.
			row.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// Dividers sit only between rows, one fewer than the rows. For example, 3 rows of 40 with
		// a divider of 2 give 120 + 2 × 2 = 124.
		params.height = height + list.getDividerHeight() * (adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/**
	 * 加载失败：列出服务器给的动作、重试（允许时）和关闭
	 */
	public void showFailure(Activity act, ActionResponse response) {
		// Loading is cleared and the progress dialog closed before the choice dialog opens.
		loading = false;
		progressDialog.dismiss();
		int count = response.actions.size();
		// There is one slot per server action, one for retry when allowed, and one for close. With
		// 2 actions, that gives 4 slots with retry and 3 without.
		CharSequence[] options = new CharSequence[count + (response.retryDisabled ? 1 : 2)];
		for (int i = 0; i < count; i++) {
			options[i] = ((ActionItem) response.actions.get(i)).title;
		}
		if (!response.retryDisabled) {
			// Retry, when present, sits at index count, right after the actions.
			options[count] = act.getString(R.string.lbl_btn_retry);
		}
		// Close always takes the last slot, whether or not retry is present.
		options[options.length - 1] = act.getString(R.string.lbl_close);
		new AlertDialog.Builder(act).setTitle(response.message)
				.setItems(options, new WeiboDialogClickListener(this, response, act, options)).show();
	}

	/**
	 * 取回的页面：解析微博详情，在界面线程中显示
	 */
	public static void showHtml(final WeiboDetailPageView v, final BaseActivity act, String html) throws JSONException {
		// Parsing runs on the calling thread, and a JSONException reaches the caller before
		// anything is posted. If the JSONObject cannot be built, detail keeps its old value.
		v.detail = new WeiboDetailData(new JSONObject(html));
		// The binder is built on the calling thread but runs later on the handler thread.
		final Runnable binder = new WeiboDetailBinder(v, v.detail, act);
		// Binding and the follow-up load request run in one posted runnable, with the binder
		// first, so the request comes after the views are bound.
		v.handler.post(new Runnable() {
			public void run() {
				binder.run();
				new PageRefreshListener(v).onLoadRequested();
			}
		});
	}

	/** 重新取回页面 */
	public static void reload(WeiboDetailPageView v, BaseActivity act) {
		// The dialog is shown on the calling thread before the load thread starts. loading is not
		// checked here, so each call starts one more thread.
		v.progressDialog.show();
		new Thread(v.loadRunnable).start();
	}

	/** 正文各段连起来显示 */
	public static void showContents(WeiboDetailPageView v, ArrayList contents, TextView view) {
		// Texts are joined with no separator. Each element must be a WeiboComment, and an empty
		// list sets empty text.
		StringBuffer text = new StringBuffer();
		for (Object content : contents) {
			text.append(((WeiboComment) content).text);
		}
		view.setText(text.toString());
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView v) {
		return v.actionItem;
	}

	public static Handler getHandler(WeiboDetailPageView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadRunnable(WeiboDetailPageView v) {
		return v.loadRunnable;
	}

	public static Runnable getLoadMoreTask(WeiboDetailPageView v) {
		return v.loadMoreTask;
	}

	public static boolean isLoading(WeiboDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(WeiboDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static ContentPageInfo getPageResult(WeiboDetailPageView v) {
		return v.pageResult;
	}

	public static void setPageResult(WeiboDetailPageView v, ContentPageInfo result) {
		v.pageResult = result;
	}

	public static WeiboDetailData getDetail(WeiboDetailPageView v) {
		return v.detail;
	}

	public static void setDetail(WeiboDetailPageView v, WeiboDetailData detail) {
		v.detail = detail;
	}

	public static byte getCurrentTab(WeiboDetailPageView v) {
		return v.currentTab;
	}

	/**
	 * Stores any byte as given, without checking it against 1 or 2.
	 */
	public static void setCurrentTab(WeiboDetailPageView v, byte tab) {
		v.currentTab = tab;
	}

	public static WeiboDetailAdapter getRepostAdapter(WeiboDetailPageView v) {
		return v.repostAdapter;
	}

	public static void setRepostAdapter(WeiboDetailPageView v, WeiboDetailAdapter adapter) {
		v.repostAdapter = adapter;
	}

	public static WeiboDetailAdapter getCommentAdapter(WeiboDetailPageView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeiboDetailPageView v, WeiboDetailAdapter adapter) {
		v.commentAdapter = adapter;
	}

	public static void setNextPage(WeiboDetailPageView v, String nextPage) {
		v.nextPage = nextPage;
	}

	/** 加载更多时请求的列表：当前标签的下一页所在 */
	public static String getNextPage(WeiboDetailPageView v) {
		return v.nextPage;
	}

	public static int getRepostListPage(WeiboDetailPageView v) {
		return v.repostListPage;
	}

	public static void setRepostListPage(WeiboDetailPageView v, int page) {
		v.repostListPage = page;
	}

	public static int getCommentListPage(WeiboDetailPageView v) {
		return v.commentListPage;
	}

	public static void setCommentListPage(WeiboDetailPageView v, int page) {
		v.commentListPage = page;
	}

	/**
	 * The view getters return the references the constructor cached.
	 */
	public static ImageView getAvatarView(WeiboDetailPageView v) {
		return v.avatarView;
	}

	public static ImageView getImageView(WeiboDetailPageView v) {
		return v.imageView;
	}

	public static ImageView getRetweetImageView(WeiboDetailPageView v) {
		return v.retweetImageView;
	}

	public static TextView getNameView(WeiboDetailPageView v) {
		return v.nameView;
	}

	public static TextView getContentView(WeiboDetailPageView v) {
		return v.contentView;
	}

	public static TextView getRetweetNameView(WeiboDetailPageView v) {
		return v.retweetNameView;
	}

	public static TextView getRetweetContentView(WeiboDetailPageView v) {
		return v.retweetContentView;
	}

	public static TextView getRetweetRepostCountView(WeiboDetailPageView v) {
		return v.retweetRepostCountView;
	}

	public static TextView getRetweetCommentCountView(WeiboDetailPageView v) {
		return v.retweetCommentCountView;
	}

	public static TextView getFooterTextView(WeiboDetailPageView v) {
		return v.footerTextView;
	}

	public static TextView getCommentTab(WeiboDetailPageView v) {
		return v.commentTab;
	}

	public static TextView getRepostTab(WeiboDetailPageView v) {
		return v.repostTab;
	}

	public static View getRetweetLayout(WeiboDetailPageView v) {
		return v.retweetLayout;
	}

	public static View getCommentButton(WeiboDetailPageView v) {
		return v.commentButton;
	}

	public static View getRepostButton(WeiboDetailPageView v) {
		return v.repostButton;
	}

	public static View getShareButton(WeiboDetailPageView v) {
		return v.shareButton;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		return v.listView;
	}
}
