/*
 * Fetches page data for an action in the background while a loading dialog is shown, then decides
 * on the UI thread how to present it. A non-negative target opens BaseActivity with the result and
 * action fields as extras. A negative target builds a personal-center view inside the given
 * container instead. A missing result or a failed response shows a message in place of the page.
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
import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class OpenPageTask extends AsyncTask {
	
	private Context context;
	private ActionItem action;
	private int target;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	private HomePageResult result;
	
	// The loading dialog is created and shown in the constructor, so the task has to be built on
	// the UI thread.
	public OpenPageTask(Context context, ActionItem action, int target, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return fetchPage();
	}
	
	// Calls requestPage with the action's actionParam and the fixed arguments 1 and 20. An
	// exception leaves result null, which onPostExecute reports as an empty page.
	private HomePageResult fetchPage() {
		try {
			this.result = Logger.requestPage(context, action.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return result;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		if (this.result != null) {
			if (this.result.response.success) {
				if (target >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HomePage", this.result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Unless keepHistory is set, FLAG_ACTIVITY_NO_HISTORY keeps the opened page off
					// the back stack.
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Target 0 starts the activity directly, target 1 starts it for a result with
					// request code 60234, and any other positive value builds the intent but
					// starts nothing.
					if (target == 0) {
						context.startActivity(intent);
					} else if (target == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					// On this negative-target path the page is embedded, so container and
					// layoutParams must be non-null and the context must be a BaseActivity.
					WeShopPersonalCenterView view = new WeShopPersonalCenterView(context);
					view.setLayoutParams(layoutParams);
					view.setup((BaseActivity)context, action, this.result);
					container.addView(view);
				}
			} else {
				ActionLauncher.showMessage((Activity)context, this.result.response.message, this.result.response);
			}
		} else {
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.loading_empty_page), null);
		}
		// The dialog is dismissed on every path that reaches this point.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
}
