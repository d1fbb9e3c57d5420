/*
 * Fetches the shopping-cart count from the server off the UI thread, then on the UI thread stores
 * it in MyApplication.cartCount. With no adapter it updates a badge text view; with an adapter it
 * refreshes that adapter. A null result shows a connection-failed message, and a server-side
 * failure shows the server's own message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.R;

public final class CartCountTask extends AsyncTask {

	public CartCountTask(Context context, TextView countView, ItemAdapter cartAdapter, boolean hide) {
		this.context = context;
		this.countView = countView;
		this.cartAdapter = cartAdapter;
		this.hideBadge = hide;
	}

	private boolean hideBadge = false;
	private Context context;
	private TextView      countView;
	private ItemAdapter cartAdapter;
	private CartCountData cartCount;

	@Override
	protected final Object doInBackground(Object[] objects) {
		return loadCartCount();
	}

	/**
	 * Any exception is only printed and leaves cartCount null, which onPostExecute reports as a
	 * connection failure.
	 */
	private CartCountData loadCartCount() {
		try {
			String serverAddr = AppConfig.getServerUrl(context, "") + "/weshop/order/WsShopCartListSimple." + AppConfig.pageExtension
					+ "?" + AppConfig.getCommonParams(context);
			String jsonStr = HttpHelper.request(context, serverAddr, 0, true, false);
			cartCount = new CartCountData(jsonStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartCount;
	}

	@Override
	protected final void onPostExecute(Object object) {
		CartCountData cartCount = (CartCountData)object;
		if (cartCount != null) {
			if (cartCount.result.success == true) {
				MyApplication.cartCount = this.cartCount.count;
				// The badge is updated only when no adapter is given. With hideBadge set, a
				// positive count is still written, but the view stays gone.
				if (countView != null && cartAdapter == null) {
					if (this.cartCount.count > 0) {
						if (hideBadge) {
							countView.setVisibility(View.GONE);
						} else {
							countView.setVisibility(View.VISIBLE);
						}
						countView.setText(this.cartCount.count + "");
					} else {
						countView.setVisibility(View.GONE);
					}
				}
				if (cartAdapter != null) {
					cartAdapter.notifyDataSetChanged();
				}
			} else {
				// Both message calls cast context to Activity, so the task must be built with an
				// activity context.
				ActionLauncher.showMessage((Activity)context, cartCount.result.message, cartCount.result);
			}
		} else {
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.tips_connect_failed), null);
		}
		super.onPostExecute(object);
	}
}
