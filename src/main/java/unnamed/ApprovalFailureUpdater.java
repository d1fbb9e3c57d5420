/*
 * Runs on the list's UI handler when the approval response reports failure. It closes the progress
 * dialog and shows the server's message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class ApprovalFailureUpdater implements Runnable {
	private ApprovalRequestTask task;
	private ActionResponse result;

	ApprovalFailureUpdater(ApprovalRequestTask task, ActionResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(task.clickListener.adapter.listView).dismiss();
		Toast.makeText(task.clickListener.adapter.listView.getContext(),
				result.message, Toast.LENGTH_SHORT).show();
	}
}
