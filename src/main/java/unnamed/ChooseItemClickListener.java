/*
 * Handles a choice in a dialog whose entries are the response's actions followed by one extra
 * retry entry. An action entry launches that action; the retry entry restarts the page view's load
 * task on a new thread unless the response disables retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

public final class ChooseItemClickListener implements DialogInterface.OnClickListener
{
	private CommodityDetailPageView pageView;
	private Context context;
	private CharSequence[] items;
	private ActionResponse content;

	public ChooseItemClickListener(CommodityDetailPageView pageView, ActionResponse response, Context context, CharSequence[] items)
	{
		this.pageView = pageView;
		this.content = response;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// For example, with 3 actions, indexes 0 to 2 launch an action, 3 is retry, and any higher
		// index does nothing.
		if (which < this.content.actions.size()) {
			ActionItem actionItem = (ActionItem)this.content.actions.get(which);
			ActionLauncher.launch(this.context, actionItem, null);
		} else if (which == this.content.actions.size()) {
			if (!this.content.retryDisabled) {
				new Thread(CommodityDetailPageView.getLoadTask(this.pageView)).start();
			}
		}
	}
}
