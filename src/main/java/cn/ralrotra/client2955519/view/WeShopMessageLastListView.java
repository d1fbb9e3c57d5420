/*
 * Drives a paged conversation list. setup inflates the layout, makes this view the list's scroll
 * listener, registers a LastListResultListener with the activity, marks a load in progress and
 * starts the first page on a new thread. Scroll events are forwarded to a
 * LastListLoadMoreListener, which uses the page, total and loading state through the static
 * accessors. The load task wraps LastListLoadTask and steps the page back when no new result
 * arrives; onLoadComplete records the page count, clears the loading flag and posts a
 * LastListUpdateTask so the list changes on the UI thread.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.ImageLoader2;
import unnamed.LastListAdapter;
import unnamed.LastListItem;
import unnamed.LastListLoadMoreListener;
import unnamed.LastListLoadTask;
import unnamed.LastListResult;
import unnamed.LastListResultListener;
import unnamed.LastListUpdateTask;
import unnamed.ScrollListener;

/**
 * 消息（类型 290）：会话列表，每页 20 个，滚到底加载下一页；点会话打开聊天记录，关闭后重新加载
 */
public class WeShopMessageLastListView extends LinearLayout implements AbsListView.OnScrollListener {

	private BaseActivity activity;
	private ListView listView;
	private View footerView;
	private LastListAdapter adapter;
	private LastListResult result;
	private final ArrayList<LastListItem> items = new ArrayList<LastListItem>();
	private int page = 1;
	/**
	 * Zero until the first onLoadComplete copies pageCount from a result.
	 */
	private int totalPages;
	private boolean loading;
	private ScrollListener scrollListener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * Differs from the input pattern only by leaving out the year.
	 */
	private final SimpleDateFormat outputDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	public WeShopMessageLastListView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity) {
		this.activity = activity;
		inflate(activity, R.layout.we_shop_message_last_list, this);
		listView = (ListView) findViewById(R.id.message_last_list);
		footerView = findViewById(R.id.message_last_list_footer);
		// Created before the list gets its scroll listener, since onScroll forwards to it and
		// would throw while it is still null.
		scrollListener = new LastListLoadMoreListener(this);
		listView.setOnScrollListener(this);
		activity.activityResultListener = new LastListResultListener(this);
		// Set before the thread starts, so isLoading is already true at the first scroll event.
		loading = true;
		new Thread(getLoadTask(this)).start();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only the three counts are forwarded; the AbsListView argument is dropped.
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static BaseActivity getActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView v) {
		return v.handler;
	}

	public static ListView getListView(WeShopMessageLastListView v) {
		return v.listView;
	}

	public static ImageLoader2 getImageLoader(WeShopMessageLastListView v) {
		// Throws NullPointerException if called before setup has stored the activity.
		return v.activity.imageLoader;
	}

	public static View getFooterView(WeShopMessageLastListView v) {
		return v.footerView;
	}

	public static ArrayList<LastListItem> getItems(WeShopMessageLastListView v) {
		return v.items;
	}

	public static LastListAdapter getAdapter(WeShopMessageLastListView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMessageLastListView v, LastListAdapter adapter) {
		v.adapter = adapter;
	}

	public static void setResult(WeShopMessageLastListView v, LastListResult result) {
		v.result = result;
	}

	public static LastListResult getLoadResult(WeShopMessageLastListView v) {
		return v.result;
	}

	public static int getPage(WeShopMessageLastListView v) {
		return v.page;
	}

	public static void setPage(WeShopMessageLastListView v, int page) {
		v.page = page;
	}

	public static int getTotalPages(WeShopMessageLastListView v) {
		return v.totalPages;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageLastListView v, boolean loading) {
		v.loading = loading;
	}

	/** 开始加载下一页 */
	public static void startLoading(WeShopMessageLastListView v) {
		v.loading = true;
		// Example: page 1 becomes 2; the load task lowers it again if that load brings no new
		// result.
		v.page++;
	}

	/** 加载一页；没有取到时回到已显示的页，滚到底时再取 */
	public static Runnable getLoadTask(final WeShopMessageLastListView v) {
		return new Runnable() {
			public void run() {
				// The result reference before the load; if v.result is still the same object
				// afterwards, the page counts as not received.
				LastListResult shown = v.result;
				new LastListLoadTask(v).run();
				// Example: the load for page 3 brings nothing, so page drops back to 2 and the
				// next load asks for 3 again; page 1 is never lowered, so page stays at least 1.
				if (v.result == shown && v.page > 1) {
					v.page--;
				}
			}
		};
	}

	/** 取到一页（在加载线程）：记下页数，在界面线程加入列表 */
	public static void onLoadComplete(WeShopMessageLastListView v) {
		// Must follow setResult; a null result throws here on the loading thread.
		v.totalPages = v.result.pageCount;
		v.loading = false;
		// The ListView may only change on the UI thread, hence the post rather than a direct call.
		v.handler.post(new LastListUpdateTask(v));
	}

	/** 可在任何线程调用 */
	public static void showMessage(WeShopMessageLastListView v, final Context context, final String message) {
		v.handler.post(new Runnable() {
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static SimpleDateFormat getInputDateFormat(WeShopMessageLastListView v) {
		return v.inputDateFormat;
	}

	public static SimpleDateFormat getOutputDateFormat(WeShopMessageLastListView v) {
		return v.outputDateFormat;
	}
}
