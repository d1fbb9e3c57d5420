/*
 * Loads the first page of an item's favorite list in the background while a loading dialog, shown
 * by the constructor, is up, then acts on the result in onPostExecute. The mode decides the
 * outcome. Mode 0 starts BaseActivity with the list and action data, mode 1 starts it for a
 * result, and a negative mode builds a CListView inside the given container. A failed status or a
 * missing response shows a message, and the dialog is dismissed at the end.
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
import cn.ralrotra.client2955519.view.CListView;

public final class ItemFavListTask extends AsyncTask {
	/**
	 * Written by fetchItemList on the background thread and read in onPostExecute; it stays null
	 * if the request throws.
	 */
	private ItemFavListResult response;
	private ActionItem item;
	private InnerItem innerItem;
	private Intent intent;

	private int mode;

	private Context context;
	private LoadingDialog progressDialog;

	/**
	 * The container and layout params are used only when mode is negative.
	 */
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	public ItemFavListTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		// The dialog appears as soon as the task is constructed, before execute, and onPostExecute
		// dismisses it.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchItemList();
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (response != null) {
			if (response.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ListInfo", response);
					intent.putExtra("ActionItem", this.item);
					intent.putExtra("ZID", this.item.zid);
					intent.putExtra("ActionID", this.item.actionId);
					intent.putExtra("SourceID", this.item.sourceId);
					intent.putExtra("ActionParam", this.item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the started activity gets FLAG_ACTIVITY_NO_HISTORY, so
					// it is not kept on the back stack once left.
					if (!item.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Request code 60234 for mode 1 is the same code WeShopCartResultListener
					// checks before a pending cart refresh.
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((Activity) context).startActivityForResult(intent,
								60234);
				} else {
					// A negative mode renders the list inline. The CListView takes the caller's
					// layout params, is set up with the context cast to BaseActivity, the action
					// item and the response, and is then appended to the container.
					CListView listView = new CListView(context);
					listView.setLayoutParams(layoutParams);
					listView.setup((BaseActivity) context, item, response);
					container.addView(listView);
				}
			} else
				ActionLauncher
						.showMessage((Activity) context,
								response.status.message, response.status);
		} else
			ActionLauncher.showMessage((Activity) context, context
					.getString(R.string.tips_connect_failed), null);
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * Builds the list URL and runs the request. On any exception it prints the trace, dismisses
	 * the dialog and returns the response field, which is null unless an earlier call set it.
	 */
	private ItemFavListResult fetchItemList() {
		try {
			Context context = this.context;
			String actionParam = item.actionParam;
			StringBuilder urlBuilder = new StringBuilder(AppConfig.getServerUrl(
					context, ""));

			urlBuilder.append("/weshop/item/WsItemFavList.");
			urlBuilder.append(AppConfig.pageExtension);
			urlBuilder.append('?');
			// actionParam is appended as-is after '?', so it must already be query text. For
			// example, x=1 gives ...WsItemFavList.<ext>?x=1&CurrentPage=1&PageSize=20 plus the
			// common params.
			urlBuilder.append(actionParam);
			// Only the first page of 20 rows is requested.
			urlBuilder.append("&CurrentPage=1&PageSize=20");
			urlBuilder.append(AppConfig.getCommonParams(context));
			String url = urlBuilder.toString();
			response = new ItemFavListResult(HttpHelper.request(context, url,
					0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return response;
	}

}
