/*
 * Shows one order's detail. setData stores the activity and the detail, inflates the layout,
 * registers a result listener on the activity and renders. showDetail rebuilds the list adapter
 * and the two bottom buttons from detail.actions. A reload stores the new detail through setDetail
 * and then calls onDetailLoaded, which posts showDetail to the main thread. The static accessors
 * let the listener and task classes reach the page's activity, handler, detail and load task.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.ActionItem;
import unnamed.OrderDetailActivityResultListener;
import unnamed.OrderDetailConfirmClickListener;
import unnamed.OrderDetailData;
import unnamed.OrderDetailDefaultClickListener;
import unnamed.OrderDetailLoadTask;
import unnamed.WeShopOrderDetailAdapter;

/**
 * 订单详情：各商品（各自的动作）、摘要和合计，下方为订单的前两个动作；打开的界面返回 60235 时重新加载
 */
public class WeShopOrderDetailPage extends LinearLayout {

	private BaseActivity activity;
	/**
	 * Bound to the main looper, so runnables posted from worker threads run on the UI thread,
	 * whichever thread built the page.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OrderDetailData detail;
	private ListView listView;
	private final Runnable loadTask = new OrderDetailLoadTask(this);

	public WeShopOrderDetailPage(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, OrderDetailData data) {
		this.activity = activity;
		inflate(activity, R.layout.ws_order_detail, this);
		listView = (ListView) findViewById(R.id.wsod_list);
		// Overwrites the activity's single listener field and replaces any listener an earlier
		// page had set.
		activity.activityResultListener = new OrderDetailActivityResultListener(this);
		detail = data;
		showDetail();
	}

	/** 重新取回的详情（工作线程） */
	public void onDetailLoaded() {
		handler.post(new Runnable() {
			public void run() {
				showDetail();
			}
		});
	}

	private void showDetail() {
		// A new adapter is made on each call, so a reloaded detail replaces the whole list instead
		// of merging into it.
		listView.setAdapter(new WeShopOrderDetailAdapter(this, activity, detail));
		Button first = (Button) findViewById(R.id.wsod_action1);
		Button second = (Button) findViewById(R.id.wsod_action2);
		// With no actions both buttons are gone, and with one action only the first shows. Actions
		// after the second never get a button.
		first.setVisibility(detail.actions.size() > 0 ? VISIBLE : GONE);
		second.setVisibility(detail.actions.size() > 1 ? VISIBLE : GONE);
		if (detail.actions.size() > 0) {
			first.setText(((ActionItem) detail.actions.get(0)).title);
			first.setOnClickListener(new OrderDetailConfirmClickListener(this, (ActionItem) detail.actions.get(0)));
		}
		if (detail.actions.size() > 1) {
			second.setText(((ActionItem) detail.actions.get(1)).title);
			// Unlike the first button, this listener is not handed the ActionItem it shows.
			second.setOnClickListener(new OrderDetailDefaultClickListener(this));
		}
	}

	/** 可在任何线程调用 */
	public static void showMessage(WeShopOrderDetailPage v, final Context context, final String message) {
		// Posted to the main-looper handler because a Toast needs a looper thread, which is what
		// lets worker threads call this.
		v.handler.post(new Runnable() {
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopOrderDetailPage v) {
		return v.handler;
	}

	public static OrderDetailData getDetail(WeShopOrderDetailPage v) {
		return v.detail;
	}

	public static void setDetail(WeShopOrderDetailPage v, OrderDetailData detail) {
		v.detail = detail;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage v) {
		return v.loadTask;
	}
}
