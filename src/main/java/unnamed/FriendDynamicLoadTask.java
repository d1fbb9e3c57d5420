/*
 * Fetches a friend-dynamic result off the main thread and then either opens a BaseActivity screen
 * with it or adds a WeShopFriendDynamicView to a given container, depending on launchMode. The
 * constructor shows a loading dialog at once. doInBackground stores the fetched result in
 * dynamicResult. onPostExecute reads that field, reports failures through
 * ActionLauncher.showMessage and dismisses the dialog.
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
import cn.ralrotra.client2955519.view.WeShopFriendDynamicView;

/**
 * 加载好友动态数据的异步任务类
 * 
 *
 */
public final class FriendDynamicLoadTask extends AsyncTask
{
	private ActionItem actionItem;
	/**
	 * A value of 0 starts the screen plainly and 1 starts it for a result; a negative value
	 * renders the view inline into container using layoutParams.
	 */
	private int launchMode;
	private Intent resultIntent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Context context;
	private FriendDynamicResult dynamicResult;
	private LoadingDialog loadingDialog;

	public FriendDynamicLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is created and shown in the constructor, so the task has to be built on the
		// UI thread; it is dismissed at the end of onPostExecute on every path.
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return this.loadFriendDynamic();
	}

	// 后台任务执行之后，返回后要做的动作
	@Override
	protected final void onPostExecute(Object obj)
	{
		FriendDynamicResult resultObj = (FriendDynamicResult)obj;
		// A null result shows the connect-failed string; a result whose status.success is false
		// shows the server's own status message instead.
		if (this.dynamicResult != null)
		{
			if (this.dynamicResult.status.success)
			{
				if (this.launchMode >= 0)
				{
					this.resultIntent = new Intent(this.context, BaseActivity.class);
					this.resultIntent.putExtra("FriendDynamicList", this.dynamicResult);
					this.resultIntent.putExtra("ActionItem", this.actionItem);
					this.resultIntent.putExtra("ZID", this.actionItem.zid);
					this.resultIntent.putExtra("ActionID", this.actionItem.actionId);
					this.resultIntent.putExtra("SourceID", this.actionItem.sourceId);
					this.resultIntent.putExtra("ActionParam", this.actionItem.actionParam);
					this.resultIntent.putExtra("InnerItem", this.innerItem);
					// setFlags replaces any flags already on the intent rather than adding to
					// them.
					if (!this.actionItem.keepHistory)
						this.resultIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

					// Only 0 and 1 start the intent; other non-negative values build it without
					// starting anything.
					if (this.launchMode == 0)
					{
						this.context.startActivity(this.resultIntent);
					}
					else if (this.launchMode == 1)
					{
						((Activity)this.context).startActivityForResult(this.resultIntent, 60234);
					}
				}
				else
				{
					WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(this.context);
					dynamicView.setLayoutParams(this.layoutParams);
					// The context must be a BaseActivity here, and an Activity for both
					// showMessage calls.
					dynamicView.setData((BaseActivity)this.context, this.dynamicResult);
					this.container.addView(dynamicView);
				}
			}
			else
			{
				ActionLauncher.showMessage((Activity)this.context, this.dynamicResult.status.message, this.dynamicResult.status);
			}
		}
		else
		{
			ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.tips_connect_failed), null);
		}

		this.loadingDialog.dismiss();
		super.onPostExecute(resultObj);
	}

	/**
	 * 加载好友动态数据
	 * 
	 * @return 返回好友动态数据结果集
	 */
	private FriendDynamicResult loadFriendDynamic()
	{
		try
		{
			// If this throws, the field keeps its earlier value, null on a first run, which
			// onPostExecute then treats as a connection failure.
			this.dynamicResult = Logger.getFriendDynamics(this.context, 1, 20);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			this.loadingDialog.dismiss();
		}
		
		return this.dynamicResult;
	}
}
