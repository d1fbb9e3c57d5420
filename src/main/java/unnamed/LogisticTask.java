/*
 * Fetches logistics information for the action parameter through Logger.getLogistic in the
 * background. A loading dialog shows from construction until onPostExecute finishes. On success
 * the data goes to BaseActivity as an intent extra or, for a negative displayMode, into a
 * WeShopLogisticView added to the given layout. A server failure shows the server's message and a
 * null result a connection-failed message.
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
import cn.ralrotra.client2955519.view.WeShopLogisticView;

public final class LogisticTask extends AsyncTask {

	public LogisticTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		// Showing the dialog here means the task must be constructed on the UI thread.
		this.progressDialog.show();
	}

	private Context                   context;
	private ActionItem                 actionItem;
	private int                        displayMode;
	private InnerItem                  innerItem;
	private LayoutRelative                layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent                     intent;
	private LogisticData               logisticInfo;
	private LoadingDialog                   progressDialog;

	@Override
	protected final Object doInBackground(Object[] objects) {
		return loadLogistic();
	}

	private LogisticData loadLogistic() {
		try {
			// Exceptions are printed and swallowed, so a failure reaches onPostExecute as null.
			logisticInfo = Logger.getLogistic(context, actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return logisticInfo;
	}

	@Override
	protected final void onPostExecute(Object object) {
		LogisticData logisticInfo = (LogisticData)object;
		if (logisticInfo != null) {
			if (logisticInfo.result.success == true) {
				// Mode 0 starts BaseActivity and mode 1 starts it for request code 60234. Other
				// non-negative values build the intent without starting it, and negative values
				// embed the view instead.
				if (displayMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("LogisticInfo", this.logisticInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Unless the action keeps history, FLAG_ACTIVITY_NO_HISTORY keeps the new
					// screen out of the back stack.
					if (!actionItem.keepHistory) { intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); }
					if (displayMode == 0) {
						context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopLogisticView logisticPage = new WeShopLogisticView(context);
					logisticPage.setLayoutParams(layoutParams);
					logisticPage.setData((BaseActivity)context, this.logisticInfo);
					layout.addView(logisticPage);
				}
			} else {
				// This branch casts context to BaseActivity, so that type is needed on failure as
				// well as for the embedded view.
				ActionLauncher.showMessage((BaseActivity)context, logisticInfo.result.message, logisticInfo.result);
			}
		} else {
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.tips_connect_failed), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(object);
	}
}
