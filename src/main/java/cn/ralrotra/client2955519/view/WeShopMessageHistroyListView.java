/*
 * Holds the state of a chat history screen loaded page by page on a worker thread. setup inflates
 * the layout, registers a HistoryResultListener as the activity's result callback and starts a
 * thread running a HistoryLoadTask. Tasks and listeners read and write the page number, loading
 * flag, last shown time, messages and products through the static accessors. onLoadComplete runs
 * on the loading thread, appends the page's products, then posts a HistoryRefreshTask to the
 * main-looper handler so the views are touched only on the UI thread.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.HistoryAdapter;
import unnamed.HistoryLoadTask;
import unnamed.HistoryMessage;
import unnamed.HistoryRefreshTask;
import unnamed.HistoryResult;
import unnamed.HistoryResultListener;
import unnamed.LastListItem;
import unnamed.ProductInfo;

/**
 * 聊天记录（类型 291，会话列表的 "LastListItem"）：每页 10 条，更早的消息由顶上的一行加载；
 * 附带的商品点开后显示在上方的面板中；关闭时以结果 60235 让会话列表重新加载
 */
public class WeShopMessageHistroyListView extends FrameLayout {

	public HistoryAdapter adapter;
	private BaseActivity activity;
	private LastListItem request;
	private ListView listView;
	private HistoryResult result;
	/**
	 * Final, so every caller of getMessages works on this same list as pages accumulate.
	 */
	private final ArrayList<HistoryMessage> messages = new ArrayList<HistoryMessage>();
	private final ArrayList<ProductInfo> productList = new ArrayList<ProductInfo>();
	/**
	 * Pages are numbered from 1.
	 */
	private int page = 1;
	/**
	 * Starts false; this class changes it only through setLoading and setLoadingState.
	 */
	private boolean loading;
	/** 上一条（较新的）消息的时间，更早的消息与它相差不到 20 分钟时不显示时间 */
	private String lastTime;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * SimpleDateFormat keeps mutable state and is not thread-safe; this one instance is shared by
	 * every caller of getTimeFormat.
	 */
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public WeShopMessageHistroyListView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, LastListItem request) {
		this.activity = activity;
		this.request = request;
		inflate(activity, R.layout.we_shop_message_history, this);
		listView = (ListView) findViewById(R.id.message_history_list);
		// Registered before the thread starts, so a result that arrives during the first load
		// already reaches this view.
		activity.resultCallback = new HistoryResultListener(this);
		// The load task runs on a new thread, so setup returns without waiting for it.
		new Thread(getLoadTask(this)).start();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static ArrayList<HistoryMessage> getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static HistoryResult getResult(WeShopMessageHistroyListView v) {
		return v.result;
	}

	public static void setResult(WeShopMessageHistroyListView v, HistoryResult result) {
		v.result = result;
	}

	public static int getPage(WeShopMessageHistroyListView v) {
		return v.page;
	}

	public static void setPage(WeShopMessageHistroyListView v, int page) {
		v.page = page;
	}

	public static LastListItem getRequest(WeShopMessageHistroyListView v) {
		return v.request;
	}

	public static SimpleDateFormat getTimeFormat(WeShopMessageHistroyListView v) {
		return v.timeFormat;
	}

	public static String getLastTime(WeShopMessageHistroyListView v) {
		return v.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView v, String lastTime) {
		v.lastTime = lastTime;
	}

	public static void setTime(WeShopMessageHistroyListView v, String time) {
		// Same effect as setLastTime.
		v.lastTime = time;
	}

	public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
		v.loading = loading;
	}

	public static void setLoadingState(WeShopMessageHistroyListView v) {
		// Only sets the flag; setLoading with false is the way to clear it.
		v.loading = true;
	}

	public static boolean isLoadingMore(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		// Each call returns a new HistoryLoadTask bound to this view.
		return new HistoryLoadTask(v);
	}

	/** 取到一页（在加载线程）：记下附带的商品，在界面线程加入消息 */
	public static void onLoadComplete(WeShopMessageHistroyListView v) {
		// Runs before the post, so the products are already in productList when HistoryRefreshTask
		// runs; result must be stored first through setResult, or this throws
		// NullPointerException.
		v.productList.addAll(v.result.products);
		v.handler.post(new HistoryRefreshTask(v));
	}

	/** 可在任何线程调用 */
	public static void showMessage(WeShopMessageHistroyListView v, final Context context, final String message) {
		// context and message are captured as finals so the Toast can be made later on the UI
		// thread.
		v.handler.post(new Runnable() {
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static ArrayList<ProductInfo> getProductList(WeShopMessageHistroyListView v) {
		return v.productList;
	}

	public static ImageView getProductImage(WeShopMessageHistroyListView v) {
		// The panel views are looked up in the inflated layout on every call, giving null before
		// setup has inflated it.
		return (ImageView) v.findViewById(R.id.message_product_image);
	}

	public static TextView getProductName(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.message_product_name);
	}

	public static TextView getProductPrice(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.message_product_price);
	}

	public static View getDetailPanel(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.message_product_panel);
	}

	public static View getCloseButton(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.message_product_close);
	}

	public static View getArrowView(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.message_product_arrow);
	}
}
