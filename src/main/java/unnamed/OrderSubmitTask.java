/*
 * Requests an order confirmation from the server in the background and parses the JSON reply into
 * an OrderSubmitData. On the UI thread it either passes the data to BaseActivity as the
 * "WsOrderInfo" extra or embeds a WeShopOrderSubmitView in the given layout. A server failure
 * shows the server's message and a null result a connection-failed message. The loading dialog
 * shown at construction is dismissed in every case.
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
import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask {

	public OrderSubmitTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;

		this.progressDialog = LoadingDialog.create(context);
		// The dialog is shown at construction, so the task has to be constructed on the UI thread.
		this.progressDialog.show();
	}

	private Context       context;
	private ActionItem    actionItem;
	private int           displayMode;
	private InnerItem     innerItem;
	private LayoutRelative   layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent        intent;
	private OrderSubmitData submitInfo;
	private LoadingDialog      progressDialog;

	@Override
	protected final Object doInBackground(Object[] objects) {
		return loadSubmitInfo();
	}

	private OrderSubmitData loadSubmitInfo() {
		try {
			String path = actionItem.actionParam;
			// The action parameter goes straight after "?", and the common parameters are appended
			// directly after it with no separator added between them.
			String serverAddr = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderConfirm." + AppConfig.pageExtension
					+ "?" + path + AppConfig.getCommonParams(context);
			String jsonStr = HttpHelper.request(context, serverAddr, 0, true, false);
			// If the request or parsing throws, submitInfo stays null and onPostExecute reports a
			// connection failure.
			submitInfo = new OrderSubmitData(jsonStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return submitInfo;
	}

	@Override
	protected final void onPostExecute(Object object) {
		OrderSubmitData submitInfo = (OrderSubmitData)object;
		if (submitInfo != null) {
			if (submitInfo.result.success == true) {
				// Mode 0 starts BaseActivity and mode 1 starts it for request code 60234. Other
				// non-negative values only build the intent, and a negative value embeds the
				// submit view.
				if (displayMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WsOrderInfo", this.submitInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// FLAG_ACTIVITY_NO_HISTORY keeps the confirmation screen out of the back stack
					// unless the action keeps history.
					if (!actionItem.keepHistory) { intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); }
					if (displayMode == 0) {
						context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopOrderSubmitView orderSubmitPage = new WeShopOrderSubmitView(context);
					orderSubmitPage.setLayoutParams(layoutParams);
					// The embedded view casts context to BaseActivity, so negative modes need that
					// activity type.
					orderSubmitPage.setData((BaseActivity)context, this.submitInfo);
					layout.addView(orderSubmitPage);
				}
			} else {
				ActionLauncher.showMessage((Activity)context, submitInfo.result.message, submitInfo.result);
			}
		} else {
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.tips_connect_failed), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(object);
	}
}
