/*
 * Loads the user's order list in the background and presents it in the same modes as the other
 * page tasks. Either BaseActivity is started with the orders as extras, or a WeShopMyOrderView is
 * embedded in the given layout. The constructor also picks a hint string from the order filter
 * encoded in the action parameter. That hint travels with the data as the "hintStr" extra or is
 * passed to the embedded view.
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
import cn.ralrotra.client2955519.view.WeShopMyOrderView;

public final class MyOrderTask extends AsyncTask {

	public MyOrderTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		
		// the last character of the action parameter selects the order state hint
		if(actionItem.actionParam!=null && !actionItem.actionParam.equals("")){		
			String filterType = actionItem.actionParam.substring(actionItem.actionParam.length()-1);
			// Integer.parseInt throws NumberFormatException when the last character is not a
			// digit, and the exception leaves the constructor before the dialog is created. For
			// example, a parameter ending in "4" selects hint_waitforreceive, and one ending in
			// "7" falls to hint_myallorder.
			switch(Integer.parseInt(filterType)) {
			case 3:
				hintText=context.getResources().getString(R.string.hint_waitforpaycash);
				break;
			case 4:
				hintText=context.getResources().getString(R.string.hint_waitforreceive);
				break;
			case 5:
				hintText=context.getResources().getString(R.string.hint_waitforyourreceive);
				break;
			case 6:
				hintText=context.getResources().getString(R.string.hint_waitforcomment);
				break;
			case 8:
				hintText=context.getResources().getString(R.string.hint_cleandocument);
				break;
			default:
				hintText=context.getResources().getString(R.string.hint_myallorder);
			}
		}
		
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private Context    context;
	private ActionItem actionItem;
	private int        displayMode;
	private InnerItem  innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent    intent;
	/**
	 * Stays null when the action parameter is null or empty, so the extra and setData then receive
	 * null.
	 */
	private String    hintText=null;
	private OrderData order;
	private LoadingDialog  progressDialog;

	@Override
	protected final Object doInBackground(Object[] objects) {
		return loadOrder();
	}

	private OrderData loadOrder() {
		try {
			// Requests with the values 20 and 1; any exception leaves order null and is reported
			// as a connection failure.
			order = Logger.getMyOrders(context, actionItem.actionParam, 20, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return order;
	}

	@Override
	protected final void onPostExecute(Object object) {
		OrderData order = (OrderData)object;
		if (order != null) {
			if (order.result.success == true) {
				// Mode 0 starts BaseActivity and mode 1 starts it for request code 60234. Other
				// non-negative modes only build the intent, and negative modes embed the order
				// view in layout.
				if (displayMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Order", this.order);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					intent.putExtra("hintStr", hintText);
					if (!actionItem.keepHistory) { intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); }
					if (displayMode == 0) {
						context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopMyOrderView orderPage = new WeShopMyOrderView(context);
					orderPage.setLayoutParams(layoutParams);
					// The raw action parameter is passed along with the hint, so the embedded view
					// receives the same filter the request used.
					orderPage.setData((BaseActivity)context, this.order, hintText, actionItem.actionParam);
					layout.addView(orderPage);
				}
			} else {
				ActionLauncher.showMessage((BaseActivity)context, order.result.message, order.result);
			}
		} else {
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.tips_connect_failed), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(object);
	}
}
