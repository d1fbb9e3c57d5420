/*
 * Fetches an item's detail from the server in the background while a loading dialog shows, then
 * uses the result according to the launch mode. A mode of 0 or more starts BaseActivity with the
 * item, the ActionItem fields and the InnerItem as extras: directly for 0, or for result with code
 * 60234 for 1. A negative mode builds a WeShopDetailPageView and adds it to the given container.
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
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class ItemDetailLoader extends AsyncTask {

	private Context context;
	private ActionItem actionItem;
	private LoadingDialog loadingDialog;
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	
	public ItemDetailLoader(Context context, ActionItem actionItem, int launchMode, InnerItem item, LayoutRelative container, RelativeLayout.LayoutParams layoutParams){
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = item;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown as soon as the loader is constructed, not when it executes;
		// onPostExecute dismisses it on every path.
		this.loadingDialog = LoadingDialog.create(this.context);
		this.loadingDialog.show();
	}

	private ItemDetailResult itemInfo;//商品查询结果
	private Intent intent;//跳转意图
	
	@Override
	protected Object doInBackground(Object[] arg0) { return loadItemDetail(); }

	@Override
	protected void onPostExecute(Object result) {
		ItemDetailResult loaded = (ItemDetailResult)result;
		// The field set by loadItemDetail holds the same object as the result argument. Null means
		// the request or parsing threw, and a network error message is shown instead.
		if (this.itemInfo != null) {
			if (this.itemInfo.status.success) {
				if (this.launchMode >= 0) {
					this.intent = new Intent(this.context,
							BaseActivity.class);
					this.intent.putExtra(
							"WeShopItemInfo", this.itemInfo);
					this.intent.putExtra("ActionItem",
							this.actionItem);
					this.intent.putExtra("ZID",
							this.actionItem.zid);
					this.intent.putExtra("ActionID",
							this.actionItem.actionId);
					this.intent.putExtra("SourceID",
							this.actionItem.sourceId);
					this.intent.putExtra("ActionParam",
							this.actionItem.actionParam);
					this.intent.putExtra(
							"InnerItem", this.innerItem);
					// Without keepHistory, the launched page is not kept in the back stack once
					// the user leaves it.
					if (!this.actionItem.keepHistory) {
						this.intent
								.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// A mode above 1 builds the intent but starts nothing.
					if (this.launchMode == 0) {
						this.context
								.startActivity(this.intent);
					} else if (this.launchMode == 1) {
						((Activity) this.context)
								.startActivityForResult(
										this.intent, 60234);
					}
				} else {
					WeShopDetailPageView inner = new WeShopDetailPageView(
							this.context);
					inner.setLayoutParams(this.layoutParams);
					// The context must be a BaseActivity here, and an Activity on the message
					// paths, or the casts throw.
					inner.bind((BaseActivity)this.context,
							this.actionItem,
							this.itemInfo);
					this.container.addView(inner);
				}
			} else {
				ActionLauncher.showMessage((Activity)this.context,
						this.itemInfo.status.message, this.itemInfo.status);
			}
		} else {
			ActionLauncher.showMessage((Activity)this.context,
					this.context.getString(R.string.Exception_NetworkError),
					null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(loaded);
	}

	//商品详情查询
	private ItemDetailResult loadItemDetail() {
		try {			
			Context ctx = context;
			String actionParam = this.actionItem.actionParam;
			// The URL is the server URL plus the detail page path with the configured extension,
			// then the action parameter as the query, then the common parameters.
			String url = AppConfig.getServerUrl(ctx, "") + "/weshop/item/WsItemDetails."
					+ AppConfig.pageExtension + "?" + actionParam + AppConfig.getCommonParams(ctx);
			this.itemInfo = new ItemDetailResult(
					HttpHelper.request(ctx, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return this.itemInfo;
	}

}
