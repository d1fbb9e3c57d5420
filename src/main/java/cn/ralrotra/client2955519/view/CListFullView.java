/*
 * A pull-to-refresh list for one module, whose key is the ActionItem's actionParam.
 * FullListLoadTask fetches pages on background threads, FullListUpdateTask merges them in on the
 * UI thread, and a footer line shows the loading state. The paging state lives here: current page,
 * page count, last scroll index, and the fetching and refreshing flags. The listener and task
 * classes read and change that state through the static accessors. reload restarts from page 1,
 * and postResult hands each fetched page to the UI thread.
 */
package cn.ralrotra.client2955519.view;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.PullRefreshView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.FullListItemClickListener;
import unnamed.FullListLoadListener;
import unnamed.FullListLoadTask;
import unnamed.FullListScrollListener;
import unnamed.FullListUpdateTask;
import unnamed.ImageLoader2;
import unnamed.ModuleListResult;

/**
 * 栏目列表：图文项或文字项，滚到底加载下一页，下拉刷新，出错时点击提示行重新加载
 */
public class CListFullView extends PullRefreshView {

	private BaseActivity activity;
	private ActionItem actionItem;
	private Handler uiHandler = new Handler();
	private ListView listView;
	private TextView footerView;
	/**
	 * A single Runnable serves the first load and reloads, and getLoadTask hands it to further
	 * fetches. Each use here starts a new Thread.
	 */
	private FullListLoadTask loadTask = new FullListLoadTask(this);
	private ModuleListResult listResult;
	private ArrayList primaryItems = new ArrayList();
	private ArrayList secondaryItems = new ArrayList();
	private int currentPage = 1;
	private int pageCount = 1;
	/**
	 * -1 means no position has been kept yet; reload resets it to this value.
	 */
	private int lastScrollIndex = -1;
	private boolean fetching;
	/**
	 * This flag is separate from PullRefreshView's private refreshing flag, which setRefreshing
	 * here does not touch.
	 */
	private boolean refreshing;
	private boolean firstLoad = true;

	public CListFullView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		listView = new ListView(activity);
		listView.setOnItemClickListener(new FullListItemClickListener(this));
		// setContent makes the list child 1 below the header, and setScrollListener depends on
		// that, so this order must be kept.
		setContent(listView);
		setScrollListener(new FullListScrollListener(this));
		footerView = new TextView(activity);
		footerView.setText(R.string.loading);
		// Added after the list, so the footer sits below it as child 2.
		addView(footerView);
		setUpdater(new FullListLoadListener(this));
		// The first page is fetched right away on a new thread.
		new Thread(loadTask).start();
	}

	/**
	 * 重新加载第一页，结果替换现有各行
	 */
	public static void reload(CListFullView v) {
		// A reload asked for during a fetch is dropped, not queued.
		if (v.fetching) {
			return;
		}
		v.currentPage = 1;
		v.lastScrollIndex = -1;
		v.refreshing = true;
		new Thread(v.loadTask).start();
	}

	/**
	 * 取到一页：记下页数，在界面线程合并各行
	 */
	public static void postResult(CListFullView v) {
		// Without paging info the previous pageCount is kept, for example 1 after a first load.
		if (v.listResult.paging != null) {
			v.pageCount = v.listResult.paging.pageCount;
		}
		// FullListUpdateTask runs on the thread that created uiHandler, which is the thread that
		// built this view.
		v.uiHandler.post(new FullListUpdateTask(v));
	}

	/**
	 * 服务器拒绝了请求：结束加载和刷新，随后列表只显示它的提示
	 */
	public void applyResponse(ActionResponse response) {
		fetching = false;
		footerView.setVisibility(GONE);
		// completeRefresh(true) hides the refresh header rather than leaving the failure text
		// showing.
		finishRefresh(this);
	}

	public static void finishRefresh(CListFullView v) {
		v.refreshing = false;
		v.completeRefresh(true);
	}

	public static BaseActivity getHostContext(CListFullView v) {
		return v.activity;
	}

	public static String getModuleKey(CListFullView v) {
		return v.actionItem.actionParam;
	}

	public static String getExtraParam(CListFullView v) {
		// Always the empty string for this list.
		return "";
	}

	public static ModuleListResult getListResult(CListFullView v) {
		return v.listResult;
	}

	public static void setListResult(CListFullView v, ModuleListResult result) {
		v.listResult = result;
	}

	public static int getCurrentPage(CListFullView v) {
		return v.currentPage;
	}

	public static void advancePage(CListFullView v) {
		v.currentPage++;
	}

	public static int getPageCount(CListFullView v) {
		return v.pageCount;
	}

	public static int getLastScrollIndex(CListFullView v) {
		return v.lastScrollIndex;
	}

	public static void setLastScrollIndex(CListFullView v, int index) {
		v.lastScrollIndex = index;
	}

	public static boolean isLoading(CListFullView v) {
		return v.fetching;
	}

	public static void setFetching(CListFullView v, boolean fetching) {
		v.fetching = fetching;
	}

	public static boolean isRefreshing(CListFullView v) {
		return v.refreshing;
	}

	public static void setRefreshing(CListFullView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static void setFirstLoad(CListFullView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	public static Handler getUiHandler(CListFullView v) {
		return v.uiHandler;
	}

	public static Runnable getLoadTask(CListFullView v) {
		return v.loadTask;
	}

	public static View getFooterView(CListFullView v) {
		return v.footerView;
	}

	public static ListView getListView(CListFullView v) {
		return v.listView;
	}

	public static ImageLoader2 getItemLoader(CListFullView v) {
		return v.activity.imageLoader;
	}

	public static ArrayList getPrimaryItems(CListFullView v) {
		return v.primaryItems;
	}

	public static ArrayList getSecondaryItems(CListFullView v) {
		return v.secondaryItems;
	}
}
