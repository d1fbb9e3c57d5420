package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.ActionView;

public final class ActionDialogClickListener implements
		DialogInterface.OnClickListener {
	
	private ActionView actionView;
	private ActionResponse actionItem;
	private CharSequence[] options;
	
	public ActionDialogClickListener(ActionView actionView, ActionResponse actionItem, CharSequence[] options) {
		this.actionView = actionView;
		this.actionItem = actionItem;
		this.options = options;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes below the action count launch that action. The next index retries unless retry is
		// disabled. The last option finishes the host activity.
		if (which < this.actionItem.actions.size()) {
			ActionLauncher.launch(ActionView.getActivity(actionView), (ActionItem) this.actionItem.actions.get(which), null);
		} else if ((which == this.actionItem.actions.size()) && (!this.actionItem.retryDisabled)) {
			ActionView.getProgressDialog(actionView).show();
			// The dialog is shown first, then the action runs again off the UI thread.
			Thread thread = new Thread(ActionView.getActionTask(actionView));
			thread.start();
		} else if (which == this.options.length - 1) {
			ActionView.getActivity(actionView).finish();
		}
	}
}
