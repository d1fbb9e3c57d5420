/*
 * Loads the shopping cart through Logger.getShopCart in the background, with a loading dialog
 * shown from construction until onPostExecute finishes. On success it either passes the cart to
 * BaseActivity as the "ShopCartListInfo" extra or adds a WeShopCartView to the given layout. A
 * server failure shows the server's message and a null result a connection-failed message.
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
import cn.ralrotra.client2955519.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask {

	public ShopCartTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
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

	private Context                   context;
	private ActionItem                 actionItem;
	private int                        displayMode;
	private InnerItem                  innerItem;
	private LayoutRelative                layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent                     intent;
	private ShopCartData                cartInfo;
	private LoadingDialog                   progressDialog;

	@Override
	protected final Object doInBackground(Object[] objects) {
		return loadCart();
	}

	private ShopCartData loadCart() {
		try {
			// Exceptions are printed and swallowed, leaving cartInfo null for onPostExecute to
			// report.
			cartInfo = Logger.getShopCart(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartInfo;
	}

	@Override
	protected final void onPostExecute(Object object) {
		ShopCartData cartInfo = (ShopCartData)object;
		if (cartInfo != null) {
			if (cartInfo.result.success == true) {
				// Mode 0 starts BaseActivity and mode 1 starts it for request code 60234. Other
				// non-negative values only build the intent, and negative values embed the cart
				// view.
				if (displayMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopCartListInfo", this.cartInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Unless the action keeps history, FLAG_ACTIVITY_NO_HISTORY keeps the cart
					// screen out of the back stack.
					if (!actionItem.keepHistory) { intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); }
					if (displayMode == 0) {
						context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopCartView cartPage = new WeShopCartView(context);
					cartPage.setLayoutParams(layoutParams);
					// The cart view's setData needs context to be a BaseActivity, which the cast
					// enforces.
					cartPage.setData((BaseActivity)context, this.cartInfo);
					layout.addView(cartPage);
				}
			} else {
				ActionLauncher.showMessage((Activity)context, cartInfo.result.message, cartInfo.result);
			}
		} else {
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.tips_connect_failed), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(object);
	}
}
