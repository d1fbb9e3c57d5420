/*
 * Displays shipment tracking for an order. setData inflates the layout, creates the trace adapter
 * and a loading dialog, then draws the given LogisticData through showTraces. Each package becomes
 * a button whose listener gets the whole item list and its own item. setItems redraws the buttons,
 * empties the traces and shows the dialog while another package is pending, and showTraces later
 * redraws packages, company and traces from a result. The constructor inflates nothing, so setData
 * must run before any other method.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticData;
import unnamed.LogisticSelectClickListener;

/**
 * 订单的物流：各包裹的按钮（选中的一个不可按），选中的包裹的快递公司、单号和跟踪记录；按另一个包裹时
 * 取回它的物流
 */
public class WeShopLogisticView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * Bound to the main looper, so anything posted through it runs on the UI thread whichever
	 * thread posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LinearLayout packagesLayout;
	private TextView companyView;
	private ArrayAdapter<String> adapter;
	private LoadingDialog progressDialog;

	public WeShopLogisticView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, LogisticData data) {
		this.activity = activity;
		inflate(activity, R.layout.ws_logistic, this);
		packagesLayout = (LinearLayout) findViewById(R.id.wsl_packages);
		companyView = (TextView) findViewById(R.id.wsl_company);
		// simple_list_item_1 shows each trace string as one line of text.
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		((ListView) findViewById(R.id.wsl_traces)).setAdapter(adapter);
		progressDialog = LoadingDialog.create(activity);
		showTraces(this, data);
	}

	/** 选了一个包裹：各包裹的按钮，清空 adapter 中的记录，等取回这个包裹的物流 */
	public void setItems(List items, ArrayAdapter<String> adapter) {
		showPackages(items);
		// Old traces go before the dialog shows, so the previous package's lines don't remain
		// under the new selection.
		adapter.clear();
		progressDialog.show();
	}

	/** 各包裹的按钮，选中的一个不可按 */
	private void showPackages(List items) {
		// Removing the old buttons first keeps repeated redraws from stacking duplicates.
		packagesLayout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			// The list is raw; every element must be an ActionItem or the cast throws
			// ClassCastException.
			ActionItem item = (ActionItem) items.get(i);
			Button button = new Button(activity);
			button.setText(item.title);
			// A disabled button gets no clicks, so only unselected packages reach their listener.
			button.setEnabled(!item.selected);
			button.setOnClickListener(new LogisticSelectClickListener(this, items, item));
			packagesLayout.addView(button);
		}
	}

	/** 一个包裹的物流 */
	public static void showTraces(WeShopLogisticView v, LogisticData data) {
		v.showPackages(data.packages);
		v.companyView.setText(data.company);
		// Cleared before addAll so the list holds exactly this package's traces;
		// ArrayAdapter.addAll notifies the ListView itself.
		v.adapter.clear();
		v.adapter.addAll(data.traces);
	}

	public static BaseActivity getActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopLogisticView v) {
		return v.handler;
	}

	public static ArrayAdapter<String> getAdapter(WeShopLogisticView v) {
		return v.adapter;
	}

	public static LoadingDialog getProgressDialog(WeShopLogisticView v) {
		return v.progressDialog;
	}
}
