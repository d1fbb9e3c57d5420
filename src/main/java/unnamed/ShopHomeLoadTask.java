/*
 * Loads a shop's home data in the background and then shows it. The constructor shows a loading
 * dialog at once, and doInBackground fetches the result and parses it into a field. On the main
 * thread, onPostExecute opens BaseActivity with that result, directly for launch mode 0 or for a
 * result for mode 1. For a negative mode it instead adds a WeShopShopHomeView to the given
 * container. A failed status or a missing result shows a message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout.LayoutParams;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.LayoutRelative;
import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {

	private ActionItem actionItem = null;
	/**
	 * Set by loadShopHome and read by onPostExecute; it stays null when the request throws, which
	 * onPostExecute treats as a connection failure.
	 */
	private ShopHomeResult shopHome = null;
	private LoadingDialog loadingDialog;
	private Context context = null;

	private Intent intent;
	/**
	 * A negative value embeds the view in container, 0 starts an activity and 1 starts it for a
	 * result; any other positive value builds the intent but starts nothing.
	 */
	private int launchMode;
	private InnerItem innerItem = null;
	private LayoutRelative container = null;
	private LayoutParams layoutParams = null;

	@Override
	protected final Object doInBackground(Object arg0[]) {
		return loadShopHome();
	}

	@SuppressWarnings("unused")
	@Override
	protected final void onPostExecute(Object result) {
		if (shopHome != null) {
			if (shopHome.status.success) {
				if (launchMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopHomeIndex", shopHome);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the shop page is left out of the back stack once the
					// user leaves it.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (launchMode == 0) {
						context.startActivity(intent);
					} else if (launchMode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					// a negative launch mode shows the shop home inside the given container
					WeShopShopHomeView shopHomeView = new WeShopShopHomeView(context);
					shopHomeView.setLayoutParams(layoutParams);
					shopHomeView.showShopHome((BaseActivity) context, actionItem, shopHome);
					container.addView(shopHomeView);
				}
			} else {
				ActionLauncher.showMessage((Activity) context, shopHome.status.message, shopHome.status);
			}
		} else {
			ActionLauncher.showMessage((Activity) context, context.getString(R.string.tips_connect_failed), null);
		}
		// The dialog is dismissed on every path, including after the earlier dismiss in
		// loadShopHome's error branch.
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}

	public ShopHomeLoadTask(Context _context, ActionItem _actionItem, int _launchMode, InnerItem _innerItem, LayoutRelative _container,
			LayoutParams _layoutParams) {
		context = _context;
		actionItem = _actionItem;
		launchMode = _launchMode;
		innerItem = _innerItem;
		container = _container;
		layoutParams = _layoutParams;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	private ShopHomeResult loadShopHome() {
		try {
			// actionItem.actionParam is pasted into the query as raw text, so it must already be
			// URL-encoded.
			String url = AppConfig.getServerUrl(context, "") + "/weshop/shop/wsindex." + AppConfig.pageExtension + "?" + actionItem.actionParam
					+ AppConfig.getCommonParams(context);
			shopHome = new ShopHomeResult(HttpHelper.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			loadingDialog.dismiss();
		}
		return shopHome;
	}

}
