/*
 * On a tap, runs the first item of an action group through the host action view, passing the
 * view's activity and the extra value from its action data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {

	private ActionView actionView;
	private ActionGroup group;

	public ActionItemClickListener(ActionView actionView, ActionGroup group) {
		this.actionView = actionView;
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		// Only index 0 is read, so the group is expected to hold at least one item.
		ActionView.runAction(actionView, ActionView.getActivity(actionView), (ActionItem) this.group.items.get(0), ActionView.getActionData(actionView).extra);
	}
}
