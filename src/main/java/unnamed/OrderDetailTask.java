/*
 * Fetches one order's details through Logger.getOrderDetail in the background, with a loading
 * dialog shown from construction until onPostExecute ends. On success it either passes the details
 * to BaseActivity as the "OrderDetailInfo" extra or adds a WeShopOrderDetailPage to the given
 * layout. A server failure shows the server's message and a null result a connection-failed
 * message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.LayoutRelative;
import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

public final class OrderDetailTask extends AsyncTask {

	public OrderDetailTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		// Construction shows the dialog, so the task must be created on the UI thread.
		this.progressDialog.show();
	}

	private Context      context;
	private ActionItem   actionItem;
	private int          displayMode;
	private InnerItem    innerItem;
	private LayoutRelative  layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent       intent;
	private OrderDetailData orderDetail;
	private LoadingDialog     progressDialog;

	@Override
	protected final Object doInBackground(Object[] objects) {
		return loadOrderDetail();
	}

	private OrderDetailData loadOrderDetail() {
		try {
			// Exceptions are printed and swallowed, so onPostExecute sees null and shows the
			// connection-failed message.
			orderDetail = Logger.getOrderDetail(context, actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderDetail;
	}

	@Override
	protected final void onPostExecute(Object object) {
		OrderDetailData orderDetail = (OrderDetailData)object;
		if (orderDetail != null) {
			if (orderDetail.result.success == true) {
				// Mode 0 starts BaseActivity and mode 1 starts it for request code 60234. Other
				// non-negative values build the intent without launching it, and negative values
				// embed the page.
				if (displayMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("OrderDetailInfo", this.orderDetail);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, FLAG_ACTIVITY_NO_HISTORY keeps the detail screen out of
					// the back stack.
					if (!actionItem.keepHistory) { intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); }
					if (displayMode == 0) {
						context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopOrderDetailPage orderDetailPage = new WeShopOrderDetailPage(context);
					orderDetailPage.setLayoutParams(layoutParams);
					orderDetailPage.setData((BaseActivity)context, this.orderDetail);
					layout.addView(orderDetailPage);
				}
			} else {
				// The failure path casts context to BaseActivity, so that type is needed here too.
				ActionLauncher.showMessage((BaseActivity)context, orderDetail.result.message, orderDetail.result);
			}
		} else {
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.tips_connect_failed), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(object);
	}
}
