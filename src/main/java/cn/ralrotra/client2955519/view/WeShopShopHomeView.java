/*
 * Shop home screen with a search box over a paged item list shown two items per row. showShopHome
 * stores the activity, action and category, attaches the search, touch and load-more listeners,
 * then starts the first search. searchItems runs SearchItemsTask on a new thread, and the task
 * classes read and update the paging state, the item list and the rows through the static
 * accessors. buildRows pairs the items into rows. showShopHome must come before any search, since
 * searchItems shows the progress dialog it creates.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.LoadingDialog;
import unnamed.SearchBoxTouchHandler;
import unnamed.SearchItemsTask;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeLoadRunnable;
import unnamed.ShopHomeResult;
import unnamed.ShopHomeSearchActionListener;
import unnamed.ShopItemPair;
import unnamed.ShopSearchTouchListener;
import unnamed.ShopViewLayoutUpdater;
import unnamed.ShowKeyboardTask;

/**
 * 商城首页：搜索框和两个一行的商品列表；首页取来后搜索第一页（全部商品），滚到底时加载下一页
 */
public class WeShopShopHomeView extends LinearLayout implements View.OnClickListener {

	private BaseActivity activity;
	private ActionItem actionItem;
	private long categoryId;
	/**
	 * Binds to the looper of the thread that constructs the view.
	 */
	private Handler uiHandler = new Handler();
	private EditText searchEdit;
	private MyListView listView;
	private ShopHomeAdapter shopAdapter;
	private LoadingDialog progressDialog;
	/** 已取来的全部商品和列表的行 */
	private ArrayList allItems = new ArrayList();
	/**
	 * Replaced as a whole through setRows.
	 */
	private ArrayList rows = new ArrayList();
	private int currentPage = 1;
	private int pageCount = 1;
	/**
	 * Kept apart from query and changed only through setKeywords.
	 */
	private String keywords = "";
	/** 当前列表所搜的词，加载下一页时沿用 */
	private String query = "";
	private boolean newSearch;
	/**
	 * Decides whether searchItems keeps allItems and query. load and refresh set it to true, and
	 * nothing in this class sets it back.
	 */
	private boolean refreshing;
	private boolean searching;

	public WeShopShopHomeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		RelativeLayout searchBar = new RelativeLayout(context);
		searchEdit = new EditText(context);
		searchEdit.setHint(R.string.shop_search_hint);
		searchEdit.setSingleLine(true);
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// Starts at wrap_content width and is widened to the full row in onClick.
		searchBar.addView(searchEdit, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		addView(searchBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new MyListView(context);
		// Height 0 with weight 1 makes the list fill the space below the search bar.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void showShopHome(BaseActivity activity, ActionItem actionItem, ShopHomeResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		categoryId = result.categoryId;
		progressDialog = LoadingDialog.create(activity);
		searchEdit.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(new ShopHomeSearchActionListener(this));
		listView.setOnTouchListener(new ShopSearchTouchListener(this));
		listView.setLoadMoreTask(new ShopHomeLoadRunnable(this));
		activity.contentLayout.setOndispatchTouchEvent(new SearchBoxTouchHandler(this));
		// refreshing is still false here, so this first search clears the items and sets query to
		// the empty string.
		searchItems(categoryId, "", "");
	}

	/**
	 * 点击搜索框：展开到整行并弹出键盘
	 */
	@Override
	public void onClick(View v) {
		searching = true;
		// Focus is enabled only on click, and requestFocus needs it.
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.requestFocus();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
		// Changes the existing params object in place. The posted updater is given it to apply.
		params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		uiHandler.post(new ShopViewLayoutUpdater(this, params));
		// Timer(true) runs on a daemon thread. The 300 ms delay lets the posted layout change come
		// first.
		new Timer(true).schedule(new ShowKeyboardTask(this), 300);
	}

	/**
	 * 搜索分类 cid 中的 keywords：新的搜索从头建立列表，加载下一页（refreshing）时接在已有商品后
	 */
	public void searchItems(long cid, String tag, String keywords) {
		// A new search clears the items and records keywords as query. During load or refresh, the
		// items and query are kept and results are appended.
		if (!refreshing) {
			allItems.clear();
			query = keywords;
		}
		// Shown before the thread starts. progressDialog is null until showShopHome has run.
		progressDialog.show();
		new Thread(new SearchItemsTask(this, cid, tag, keywords)).start();
	}

	/**
	 * 加载下一页
	 */
	public static void load(WeShopShopHomeView v) {
		v.refreshing = true;
		// Increments before the request, for example from page 1 to page 2. No check against
		// pageCount is made here.
		v.currentPage++;
		v.searchItems(v.categoryId, "", v.query);
	}

	/**
	 * 重新从第一页加载当前的搜索
	 */
	public static void refresh(WeShopShopHomeView v) {
		v.currentPage = 1;
		// Cleared here because refreshing = true makes searchItems skip its own clearing.
		v.allItems.clear();
		v.refreshing = true;
		v.searchItems(v.categoryId, "", v.query);
	}

	/**
	 * 两个商品一行
	 */
	public static ArrayList<ShopItemPair> buildRows(WeShopShopHomeView v, List items) {
		ArrayList<ShopItemPair> pairs = new ArrayList<ShopItemPair>();
		// Example: five items give the rows (0,1), (2,3) and (4, null), which is three rows. An
		// empty list gives no rows.
		for (int i = 0; i < items.size(); i += 2) {
			ShopItemPair pair = new ShopItemPair(v);
			// Each item is cast to PersonalCenterItem, and any other type throws
			// ClassCastException.
			pair.first = (unnamed.PersonalCenterItem) items.get(i);
			pair.second = i + 1 < items.size() ? (unnamed.PersonalCenterItem) items.get(i + 1) : null;
			pairs.add(pair);
		}
		return pairs;
	}

	public static void showMessage(WeShopShopHomeView v, BaseActivity activity, String message) {
		ActionLauncher.showMessage(activity, message, null);
	}

	/**
	 * 搜索框的下拉（展开的搜索框）：收起时放开焦点
	 */
	public static WeShopShopHomeView getDropDown(WeShopShopHomeView v) {
		// Returns the view itself.
		return v;
	}

	public void collapse() {
		// Only clears focus and leaves the search box at its widened width.
		searchEdit.clearFocus();
	}

	public static BaseActivity getActivity(WeShopShopHomeView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopShopHomeView v) {
		return v.actionItem;
	}

	public static long getCategoryId(WeShopShopHomeView v) {
		return v.categoryId;
	}

	public static int getContentWidth(WeShopShopHomeView v) {
		// The activity's screen width, not this view's measured width.
		return v.activity.screenWidth;
	}

	public static int getCurrentPage(WeShopShopHomeView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(WeShopShopHomeView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView v, int count) {
		v.pageCount = count;
	}

	public static String getKeywords(WeShopShopHomeView v) {
		return v.keywords;
	}

	public static void setKeywords(WeShopShopHomeView v, String keywords) {
		v.keywords = keywords;
	}

	public static boolean isNewSearch(WeShopShopHomeView v) {
		return v.newSearch;
	}

	public static void setNewSearch(WeShopShopHomeView v, boolean newSearch) {
		v.newSearch = newSearch;
	}

	public static boolean isRefreshing(WeShopShopHomeView v) {
		return v.refreshing;
	}

	public static void setRefreshing(WeShopShopHomeView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static void setSearching(WeShopShopHomeView v, boolean searching) {
		v.searching = searching;
	}

	public static ArrayList getAllItems(WeShopShopHomeView v) {
		return v.allItems;
	}

	public static ArrayList getRows(WeShopShopHomeView v) {
		return v.rows;
	}

	public static void setRows(WeShopShopHomeView v, ArrayList rows) {
		v.rows = rows;
	}

	public static ShopHomeAdapter getShopAdapter(WeShopShopHomeView v) {
		return v.shopAdapter;
	}

	public static void setShopAdapter(WeShopShopHomeView v, ShopHomeAdapter adapter) {
		v.shopAdapter = adapter;
	}

	public static MyListView getListView(WeShopShopHomeView v) {
		return v.listView;
	}

	public static EditText getSearchEdit(WeShopShopHomeView v) {
		return v.searchEdit;
	}

	public static LoadingDialog getProgressDialog(WeShopShopHomeView v) {
		return v.progressDialog;
	}

	public static Handler getUiHandler(WeShopShopHomeView v) {
		return v.uiHandler;
	}
}
