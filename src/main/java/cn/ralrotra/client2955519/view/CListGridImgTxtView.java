/*
 * Pull-to-refresh view that shows items in a three-column grid and loads them page by page, with
 * GridLoadTask running on background threads. The constructor shows a loading dialog and starts
 * page 1 at once. reload starts page 1 again with refreshing set, so showPage replaces the grid
 * instead of appending to it. showPage ends every load, whether it succeeded or failed. The page
 * counters, scroll index and flags are shared through static accessors with the scroll, load and
 * refresh listeners, which are each given this view.
 */
package cn.ralrotra.client2955519.view;

import android.widget.GridView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.component.PullRefreshView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.Callback;
import unnamed.GridImgTxtAdapter;
import unnamed.GridLoadListener;
import unnamed.GridLoadTask;
import unnamed.GridRefreshListener;
import unnamed.GridScrollListener;
import unnamed.LoadingDialog;

/**
 * 图文表格：栏目的图文项排成表格，滚到底加载下一页，下拉刷新，刷新失败时留下提示
 */
public class CListGridImgTxtView extends PullRefreshView {

	private ActionItem actionItem;
	private Callback refreshCallback = new GridRefreshListener(this);
	private GridView gridView;
	private LoadingDialog progressDialog;
	private GridLoadTask loadTask = new GridLoadTask(this);
	/**
	 * The adapter is built on this list; showPage edits it in place and then notifies the adapter.
	 */
	private ArrayList items = new ArrayList();
	private int currentPage = 1;
	private int pageCount = 1;
	/**
	 * -1 means no scroll position has been recorded yet; reload puts it back to -1.
	 */
	private int lastScrollIndex = -1;
	/**
	 * Set from outside through setLoading; reload ignores calls while it is true, and showPage
	 * clears it.
	 */
	private boolean loading;
	private boolean refreshing;
	/**
	 * True when the last load returned a page, false when it returned null.
	 */
	private boolean refreshState;

	public CListGridImgTxtView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.actionItem = actionItem;
		gridView = new GridView(activity);
		gridView.setNumColumns(3);
		gridView.setAdapter(new GridImgTxtAdapter(activity, items));
		gridView.setOnScrollListener(new GridScrollListener(this));
		setContent(gridView);
		setUpdater(new GridLoadListener(this));
		progressDialog = LoadingDialog.create(activity);
		// The dialog is shown before the first load thread starts, and showPage dismisses it.
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/**
	 * 重新加载第一页，结果替换现有各格
	 */
	public static void reload(CListGridImgTxtView v) {
		// No refresh is started while a page load is marked as running.
		if (v.loading) {
			return;
		}
		v.currentPage = 1;
		v.lastScrollIndex = -1;
		// Makes showPage clear the old cells first. For example, with two pages of 12 shown, a
		// refresh returning 12 items leaves 12 cells, not 36.
		v.refreshing = true;
		new Thread(v.loadTask).start();
	}

	/**
	 * 一页加载结束：result 为 null 时失败；成功时刷新替换、翻页追加各格
	 */
	public static void showPage(CListGridImgTxtView v, ArrayList result, int pageCount) {
		// A null result means the load failed, and the grid and pageCount stay as they were.
		if (result != null) {
			if (v.refreshing) {
				v.items.clear();
			}
			v.items.addAll(result);
			// pageCount is only taken from a successful load.
			v.pageCount = pageCount;
			((GridImgTxtAdapter) v.gridView.getAdapter()).notifyDataSetChanged();
		}
		// These steps run on success and on failure alike, so a failed load still ends the loading
		// state and closes the dialog. The callback is told last, so it sees the final state.
		v.refreshState = result != null;
		v.refreshing = false;
		v.loading = false;
		v.progressDialog.dismiss();
		v.refreshCallback.onLoadRequested();
	}

	public static PullRefreshView getRefreshView(CListGridImgTxtView v) {
		return v;
	}

	public static boolean getRefreshState(CListGridImgTxtView v) {
		return v.refreshState;
	}

	public static ActionItem getActionItem(CListGridImgTxtView v) {
		return v.actionItem;
	}

	public static int getLastScrollIndex(CListGridImgTxtView v) {
		return v.lastScrollIndex;
	}

	public static void setLastScrollIndex(CListGridImgTxtView v, int index) {
		v.lastScrollIndex = index;
	}

	public static int getCurrentPage(CListGridImgTxtView v) {
		return v.currentPage;
	}

	public static int getPageCount(CListGridImgTxtView v) {
		return v.pageCount;
	}

	/**
	 * Only increments; it does not check the new value against pageCount.
	 */
	public static void advancePage(CListGridImgTxtView v) {
		v.currentPage++;
	}

	public static boolean isLoading(CListGridImgTxtView v) {
		return v.loading;
	}

	public static void setLoading(CListGridImgTxtView v, boolean loading) {
		v.loading = loading;
	}

	public static void setRefreshing(CListGridImgTxtView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(CListGridImgTxtView v) {
		return v.loadTask;
	}
}
