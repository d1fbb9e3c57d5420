/*
 * A nearby-shops page. A bar holds the district label, a search box and a hidden hint text, above
 * a pull-refresh view that wraps the shop list. setData picks the districts, selects the first one
 * and attaches the click, search and scroll listeners. It then copies the first page of shops and
 * its paging numbers and draws the list at once. Tapping the district label opens a popup list of
 * districts. Helper classes drive loading through the static accessors: the load runnable, page
 * and pageCount, the keyword and the loading flag, with postUpdate bringing each fetched page back
 * to the handler's thread.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.PullRefreshView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CityItem;
import unnamed.DistrictItemClickListener;
import unnamed.DistrictListAdapter;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopItemClickListener;
import unnamed.ShopList;
import unnamed.ShopListAdapter;
import unnamed.ShopListScrollListener;
import unnamed.ShopListUpdateRunnable;
import unnamed.ShopLoadRunnable;

/**
 * 附近商店：区域选择、搜索框和商店列表（十个一页，滚到底时加载下一页），点击一行打开门店详情
 */
public class WeShopAroundView extends LinearLayout implements View.OnClickListener {

	/** 区域选择的弹出框 */
	private static PopupWindow districtPopup;

	/**
	 * Public; filled in setData from the activity's input-method service.
	 */
	public InputMethodManager inputMethodManager;
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Comes from setData's argument, or from the response when that list is empty.
	 */
	private ArrayList<CityItem> districts;
	/**
	 * Null until setData finds at least one district.
	 */
	private CityItem district;
	/**
	 * Latest page response; getExtras reads its extras.
	 */
	private ShopList result;
	/**
	 * Accumulates shops; setData appends the first page to it.
	 */
	private ArrayList shops = new ArrayList();
	private ShopListAdapter adapter;
	/**
	 * Tied to the constructing thread's looper; postUpdate posts through it.
	 */
	private Handler handler = new Handler();
	private TextView districtLabel;
	private EditText searchEdit;
	private TextView hintView;
	private PullRefreshView refreshView;
	private ListView listView;
	/**
	 * One instance is reused by every load.
	 */
	private ShopLoadRunnable loadRunnable = new ShopLoadRunnable(this);
	/**
	 * Empty until the search helpers set it.
	 */
	private String keyword = "";
	/**
	 * Current page number. Both it and pageCount stay 1 when the response has no page info.
	 */
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 until a scroll position is stored.
	 */
	private int lastScroll = -1;
	private boolean loading;

	public WeShopAroundView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// The bar uses LinearLayout's default horizontal orientation.
		LinearLayout bar = new LinearLayout(context);
		districtLabel = new TextView(context);
		districtLabel.setPadding(16, 16, 16, 16);
		bar.addView(districtLabel);
		searchEdit = new EditText(context);
		searchEdit.setSingleLine(true);
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchEdit.setHint(R.string.around_search_hint);
		// A width of 0 with weight 1 lets the search box take the bar's leftover width.
		bar.addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		hintView = new TextView(context);
		hintView.setText(R.string.around_search_hint);
		// Hidden at first; helpers reach it through getHintView.
		hintView.setVisibility(GONE);
		bar.addView(hintView);
		addView(bar);
		refreshView = new PullRefreshView(context);
		listView = new ListView(context);
		// The list sits inside the pull-refresh view, and the pull-refresh view is what gets added
		// here.
		refreshView.setContent(listView);
		addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setData(BaseActivity activity, ArrayList<CityItem> districts, ActionItem actionItem, ShopList result) {
		this.activity = activity;
		this.actionItem = actionItem;
		// An empty given list falls back to the response's districts.
		this.districts = districts.size() > 0 ? districts : result.districts;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no districts at all, district stays null and the label stays blank, but the label
		// still opens the popup.
		if (this.districts.size() > 0) {
			district = this.districts.get(0);
			districtLabel.setText(district.name);
		}
		districtLabel.setOnClickListener(this);
		searchEdit.setOnClickListener(new SearchBoxClickListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		listView.setOnItemClickListener(new ShopItemClickListener(this));
		refreshView.setScrollListener(new ShopListScrollListener(this));
		this.result = result;
		// Appended, not replaced.
		shops.addAll(result.shops);
		if (result.pageInfo != null) {
			page = result.pageInfo.currentPage;
			pageCount = result.pageInfo.pageCount;
		}
		// Runs on the calling thread, not through the handler.
		new ShopListUpdateRunnable(this).run();
	}

	/**
	 * 点击区域：弹出区域列表
	 */
	@Override
	public void onClick(View v) {
		// A new list and a new popup are built on every tap.
		ListView list = new ListView(activity);
		list.setAdapter(new DistrictListAdapter(this, activity, districts));
		list.setOnItemClickListener(new DistrictItemClickListener(this));
		// The fourth argument makes the popup focusable.
		districtPopup = new PopupWindow(list, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		districtPopup.showAsDropDown(districtLabel);
	}

	/**
	 * The field is static, so this returns the latest popup opened by any instance.
	 */
	public static PopupWindow getDistrictPopup() {
		return districtPopup;
	}

	/** 列表的滚动状态由下拉刷新视图记下 */
	public static PullRefreshView getRefreshView(WeShopAroundView v) {
		return v.refreshView;
	}

	public static void setDistrict(WeShopAroundView v, CityItem district) {
		v.district = district;
	}

	public static void setAdapter(WeShopAroundView v, ShopListAdapter adapter) {
		v.adapter = adapter;
	}

	public static void setKeyword(WeShopAroundView v, String keyword) {
		v.keyword = keyword;
	}

	public static void setLastScroll(WeShopAroundView v, int lastScroll) {
		v.lastScroll = lastScroll;
	}

	public static void setResult(WeShopAroundView v, ShopList result) {
		v.result = result;
	}

	/**
	 * Shows the message through ActionLauncher with a null third argument.
	 */
	public static void showMessage(WeShopAroundView v, BaseActivity activity, String message) {
		ActionLauncher.showMessage(activity, message, null);
	}

	public static EditText getSearchEdit(WeShopAroundView v) {
		return v.searchEdit;
	}

	public static void setLoading(WeShopAroundView v, boolean loading) {
		v.loading = loading;
	}

	public static void setPage(WeShopAroundView v, int page) {
		v.page = page;
	}

	public static TextView getHintView(WeShopAroundView v) {
		return v.hintView;
	}

	public static void setPageCount(WeShopAroundView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static int getLastScroll(WeShopAroundView v) {
		return v.lastScroll;
	}

	public static int getPage(WeShopAroundView v) {
		return v.page;
	}

	public static int getPageCount(WeShopAroundView v) {
		return v.pageCount;
	}

	public static boolean isLoading(WeShopAroundView v) {
		return v.loading;
	}

	/**
	 * Increments page by one without reading pageCount.
	 */
	public static void nextPage(WeShopAroundView v) {
		v.page++;
	}

	public static Runnable getLoadRunnable(WeShopAroundView v) {
		return v.loadRunnable;
	}

	public static String getKeyword(WeShopAroundView v) {
		return v.keyword;
	}

	public static ArrayList getShops(WeShopAroundView v) {
		return v.shops;
	}

	public static BaseActivity getActivity(WeShopAroundView v) {
		return v.activity;
	}

	public static ShopList getResult(WeShopAroundView v) {
		return v.result;
	}

	public static ShopListAdapter getAdapter(WeShopAroundView v) {
		return v.adapter;
	}

	public static ListView getListView(WeShopAroundView v) {
		return v.listView;
	}

	public static CityItem getDistrict(WeShopAroundView v) {
		return v.district;
	}

	/**
	 * Reads extras from the latest response set by setData or setResult.
	 */
	public static ShopList.Extras getExtras(WeShopAroundView v) {
		return v.result.extras;
	}

	/**
	 * 在界面线程显示取来的一页
	 */
	public static void postUpdate(WeShopAroundView v) {
		// Callable from a loading thread; the update runs on the handler's looper.
		v.handler.post(new ShopListUpdateRunnable(v));
	}

	public static ArrayList<CityItem> getDistricts(WeShopAroundView v) {
		return v.districts;
	}

	public static TextView getDistrictLabel(WeShopAroundView v) {
		return v.districtLabel;
	}
}
