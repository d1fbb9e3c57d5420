/*
 * Lists the user's orders in pages. setData inflates the layout, adds a hidden, non-selectable
 * footer to the list, shows the hint, registers an OrderRefreshCallback with the activity and
 * hands the first OrderData to a WeShopOrderHelper. Scroll events go to an
 * OrderListScrollListener, and later pages are handled by the OrderLoadRunnable kept in loadTask;
 * both are created with this view. When a page result is shown, showOrders records its page count
 * and posts first an OrderListUpdater and then a step that hides the footer, so both run on the UI
 * thread in that order.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.GoHomeClickListener;
import unnamed.ImageLoader2;
import unnamed.OrderAdapter;
import unnamed.OrderData;
import unnamed.OrderListScrollListener;
import unnamed.OrderListUpdater;
import unnamed.OrderLoadRunnable;
import unnamed.OrderRefreshCallback;
import unnamed.ScrollListener;
import unnamed.WeShopOrderHelper;

/**
 * 我的订单：筛选（actionParam "FilterType=N"）的提示和它的订单，每页 20 个，滚到底加载下一页。一行的按钮打开订单的动作，点击一行打开订单详情；打开的界面返回 60235 时重新加载
 */
public class WeShopMyOrderView extends LinearLayout implements AbsListView.OnScrollListener {

	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ListView listView;
	private View loadingView;
	private View footerView;
	private OrderAdapter adapter;
	private OrderData orderResult;
	/**
	 * Raw list shared through getOrders; this class does not fix its element type.
	 */
	private final ArrayList orders = new ArrayList();
	private int page = 1;
	private int totalPages;
	/**
	 * -1 means no position is recorded; setPageIndex resets it to -1 whenever it sets page.
	 */
	private int currentPage = -1;
	private boolean loading;
	/**
	 * One Runnable built with the view and returned by every getLoadTask call, so each load runs
	 * this same instance.
	 */
	private final Runnable loadTask = new OrderLoadRunnable(this);
	private ScrollListener scrollListener = new OrderListScrollListener(this);

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, OrderData data, String hint, String actionParam) {
		this.activity = activity;
		inflate(activity, R.layout.ws_my_order, this);
		listView = (ListView) findViewById(R.id.wsmo_list);
		// Inflated with a null parent, so it is attached only as the list footer and not to this
		// view.
		footerView = inflate(activity, R.layout.wsmo_footer, null);
		// Passing false for isSelectable keeps the footer from being clicked like a row; it is
		// added before any adapter is set, which older Android versions require for addFooterView.
		listView.addFooterView(footerView, null, false);
		// Starts hidden; showOrders and showMessage hide it again on the UI thread.
		footerView.setVisibility(GONE);
		listView.setOnScrollListener(this);
		loadingView = findViewById(R.id.wsmo_loading);
		((TextView) findViewById(R.id.wsmo_hint)).setText(hint);
		findViewById(R.id.wsmo_home).setOnClickListener(new GoHomeClickListener(this));
		// Replaces whatever listener the activity held before.
		activity.activityResultListener = new OrderRefreshCallback(this);
		// The first page comes in as setData's argument rather than through loadTask.
		new WeShopOrderHelper(this).bindOrder(data);
	}

	/** 第一页的订单（MyOrderTask 取回的） */
	public void showOrder(OrderData data) {
		// showOrders reads orderResult, so it must be stored first.
		orderResult = data;
		showOrders(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** 取到一页：记下页数，在界面线程加入列表 */
	public static void showOrders(WeShopMyOrderView v) {
		// Read on the calling thread, before either post runs; a null orderResult throws here.
		v.totalPages = v.orderResult.pageCount;
		v.handler.post(new OrderListUpdater(v));
		// Posted after the updater, and the handler runs its posts in order, so the footer is
		// hidden only after the new rows are handled.
		v.handler.post(new Runnable() {
			public void run() {
				v.footerView.setVisibility(GONE);
			}
		});
	}

	/** 可在任何线程调用 */
	public static void showMessage(WeShopMyOrderView v, final Context context, final String message) {
		v.handler.post(new Runnable() {
			public void run() {
				// Hides the footer before the Toast, as showOrders does after a page.
				v.footerView.setVisibility(GONE);
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** 开始加载下一页 */
	public static void startLoading(WeShopMyOrderView v) {
		v.loading = true;
		// Example: after the first page, page goes from 1 to 2.
		v.page++;
	}

	public static BaseActivity getActivity(WeShopMyOrderView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMyOrderView v) {
		return v.handler;
	}

	public static OrderAdapter getAdapter(WeShopMyOrderView v) {
		return v.adapter;
	}

	public static void setOrderAdapter(WeShopMyOrderView v, OrderAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListView getListView(WeShopMyOrderView v) {
		return v.listView;
	}

	public static ImageLoader2 getImageLoader(WeShopMyOrderView v) {
		return v.activity.imageLoader;
	}

	public static View getLoadingView(WeShopMyOrderView v) {
		return v.loadingView;
	}

	public static View getFooterView(WeShopMyOrderView v) {
		return v.footerView;
	}

	public static ArrayList getOrders(WeShopMyOrderView v) {
		return v.orders;
	}

	public static OrderData getOrderResult(WeShopMyOrderView v) {
		return v.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView v, OrderData result) {
		v.orderResult = result;
	}

	public static int getPage(WeShopMyOrderView v) {
		return v.page;
	}

	public static void setPageIndex(WeShopMyOrderView v, int page) {
		v.page = page;
		v.currentPage = -1;
	}

	public static int getLoadedPages(WeShopMyOrderView v) {
		return v.page;
	}

	public static int getTotalPages(WeShopMyOrderView v) {
		return v.totalPages;
	}

	public static int getCurrentPage(WeShopMyOrderView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopMyOrderView v, int position) {
		v.currentPage = position;
	}

	public static boolean isLoading(WeShopMyOrderView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
	}

	public static Runnable getLoadTask(WeShopMyOrderView v) {
		return v.loadTask;
	}
}
