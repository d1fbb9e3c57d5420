package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.ActionView;

public final class ActionDialogClickListener implements
		DialogInterface.OnClickListener {
	
	private ActionView actionView;
	private ActionResponse response;
	private CharSequence[] options;
	
	public ActionDialogClickListener(ActionView actionView, ActionResponse response, CharSequence[] options) {
		this.actionView = actionView;
		this.response = response;
		this.options = options;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes below the action count launch that action. The next index retries unless retry is
		// disabled. The last option finishes the host activity.
		if (which < this.response.actions.size()) {
			ActionLauncher.launch(ActionView.getActivity(actionView), (ActionItem) this.response.actions.get(which), null);
		} else if ((which == this.response.actions.size()) && (!this.response.retryDisabled)) {
			ActionView.getProgressDialog(actionView).show();
			// The dialog is shown first, then the action runs again off the UI thread.
			new Thread(ActionView.getActionTask(actionView)).start();
		} else if (which == this.options.length - 1) {
			ActionView.getActivity(actionView).finish();
		}
	}
}
