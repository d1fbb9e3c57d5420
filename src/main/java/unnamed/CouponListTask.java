/*
 * Loads a coupon list in the background while a loading dialog is shown, then presents it on the
 * UI thread according to displayMode. It either passes the list and action details as extras to
 * BaseActivity, or adds an MListView to the given layout. A server failure shows the server's
 * message and a null result a connection-failed message. The dialog is dismissed at the end in
 * every case.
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
import cn.ralrotra.client2955519.view.MListView;

public final class CouponListTask extends AsyncTask {

	public CouponListTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// The dialog is shown during construction, so the task has to be constructed on the UI
		// thread.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private Context                   context;
	private ActionItem                 actionItem;
	private int                        displayMode;
	private InnerItem                  innerItem;
	private LayoutRelative                layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent                     intent;
	private CouponListData                couponList;
	private LoadingDialog                   progressDialog;

	@Override
	protected final Object doInBackground(Object[] objects) {
		return this.loadCouponList();
	}

	private CouponListData loadCouponList() {
		try {
			// The action parameter is passed with 1 and 20. Any exception leaves couponList null,
			// which is then reported as a connection failure.
			couponList = AppUtils.fetchListPage(context, actionItem.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return couponList;
	}

	@Override
	protected final void onPostExecute(Object object) {
		CouponListData couponList = (CouponListData)object;
		if (this.couponList != null) {
			if (this.couponList.response.success == true) {
				// Mode 0 starts BaseActivity and mode 1 starts it for request code 60234. Any
				// other non-negative value builds the intent but starts nothing. A negative value
				// embeds the list in layout.
				if (displayMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("useCouponList", this.couponList);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.keepHistory) {
						// FLAG_ACTIVITY_NO_HISTORY keeps the started screen out of the back stack
						// once the user leaves it, unless the action asks to keep history.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (displayMode == 0) {
						context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					// The embedded list needs context to be a BaseActivity and layoutParams to be
					// set, because setData casts and setLayoutParams uses them.
					MListView listPage = new MListView(context);
					listPage.setLayoutParams(layoutParams);
					listPage.setData((BaseActivity)context, actionItem, this.couponList);
					layout.addView(listPage);
				}
			} else {
				ActionLauncher.showMessage((Activity)context, this.couponList.response.message, this.couponList.response);
			}
		} else {
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.tips_connect_failed), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(object);
	}
}
