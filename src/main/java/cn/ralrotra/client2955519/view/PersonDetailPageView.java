/*
 * A full-size list that fetches one person's feed on a background thread and shows it. The
 * constructor stores the requesting item, adds the list, creates the loading dialog and starts the
 * first load through the retry listener. loadPage shows the dialog and runs the shared loader on a
 * new thread. loadPageWithCode parses page text into feed items on the calling thread and posts
 * the adapter swap through the handler. renderResult closes the dialog and offers the server's
 * actions, retry and close in an alert dialog.
 */
package cn.ralrotra.client2955519.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.ContentPageInfo;
import unnamed.FeedItem;
import unnamed.LoadingDialog;
import unnamed.PersonDetailAdapter;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshListener;
import unnamed.PersonDetailRetryListener;
import unnamed.PersonDialogClickListener;

import java.util.ArrayList;

/**
 * 个人主页：一个人的动态列表。页面按动作项目取回（ID、标题和 extra 中的参数），内容（html）为动态的 JSON
 */
public class PersonDetailPageView extends LinearLayout {

	private BaseActivity context;
	private ActionItem requestParams;
	/**
	 * Tied to the constructing thread's looper; loadPageWithCode posts the list update through it.
	 */
	private Handler handler = new Handler();
	private Dialog progressDialog;
	/**
	 * Created with the field, so the same runnable serves every load.
	 */
	private Runnable loader = new PersonDetailLoader(this);
	private boolean loading;
	private ContentPageInfo pageData;
	private ListView listView;

	public PersonDetailPageView(BaseActivity context, ActionItem item) {
		super(context);
		this.context = context;
		requestParams = item;
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Created here but not shown; loadPage shows it.
		progressDialog = LoadingDialog.create(context);
		// Runs last, after the list and the dialog exist.
		new PersonDetailRetryListener(this).onRetry();
	}

	/**
	 * 加载失败：列出服务器给的动作、重试（允许时）和关闭
	 */
	public void renderResult(Activity ctx, ActionResponse response) {
		loading = false;
		progressDialog.dismiss();
		int count = response.actions.size();
		// Slots hold each action, then retry unless it is disabled, then close. Two actions with
		// retry allowed give 4 options (retry at 2, close at 3). With retry disabled they give 3
		// options, with close at 2.
		CharSequence[] options = new CharSequence[count + (response.retryDisabled ? 1 : 2)];
		for (int i = 0; i < count; i++) {
			options[i] = ((ActionItem) response.actions.get(i)).title;
		}
		if (!response.retryDisabled) {
			options[count] = ctx.getString(R.string.lbl_btn_retry);
		}
		// Close is written at the last index in both cases, so it follows retry or, without retry,
		// the last action.
		options[options.length - 1] = ctx.getString(R.string.lbl_close);
		// The listener receives the response and this same options array.
		new AlertDialog.Builder(ctx).setTitle(response.message)
				.setItems(options, new PersonDialogClickListener(this, response, ctx, options)).show();
	}

	/** 取回页面 */
	public static void loadPage(PersonDetailPageView v, BaseActivity ctx) {
		// Shows the dialog before the loader thread starts.
		v.progressDialog.show();
		new Thread(v.loader).start();
	}

	/**
	 * 取回的页面：解析动态，在界面线程中显示，页面标题为界面标题
	 */
	public static void loadPageWithCode(final PersonDetailPageView v, final BaseActivity ctx, String code)
			throws JSONException {
		// Parsing runs on the calling thread. Text that is not a JSON object or has no Feed array
		// throws JSONException before anything is posted.
		JSONArray feed = new JSONObject(code).getJSONArray("Feed");
		// Raw list, final so the posted runnable can capture it.
		final ArrayList items = new ArrayList();
		for (int i = 0; i < feed.length(); i++) {
			items.add(new FeedItem(feed.getJSONObject(i)));
		}
		v.handler.post(new Runnable() {
			public void run() {
				// Each call replaces the adapter with a new one, then tells the refresh listener
				// that a load was requested.
				v.listView.setAdapter(new PersonDetailAdapter(v, ctx, items));
				new PersonDetailRefreshListener(v).onLoadRequested();
			}
		});
	}

	/**
	 * Static accessors for helper classes; each one takes the view first.
	 */
	public static BaseActivity getContext(PersonDetailPageView v) {
		return v.context;
	}

	public static Handler getHandler(PersonDetailPageView v) {
		return v.handler;
	}

	public static Runnable getLoader(PersonDetailPageView v) {
		return v.loader;
	}

	public static ActionItem getRequestParams(PersonDetailPageView v) {
		return v.requestParams;
	}

	public static ContentPageInfo getPageData(PersonDetailPageView v) {
		return v.pageData;
	}

	public static void setPageResult(PersonDetailPageView v, ContentPageInfo data) {
		v.pageData = data;
	}

	public static Dialog getProgressDialog(PersonDetailPageView v) {
		return v.progressDialog;
	}

	public static boolean isLoading(PersonDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(PersonDetailPageView v, boolean loading) {
		v.loading = loading;
	}
}
