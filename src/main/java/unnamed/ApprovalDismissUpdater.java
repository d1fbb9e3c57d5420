/*
 * Runs on the list's UI handler after an approval request throws, and only closes the progress
 * dialog that the approval click opened.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class ApprovalDismissUpdater implements Runnable {
    private ApprovalRequestTask task;

    ApprovalDismissUpdater(ApprovalRequestTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(task.clickListener.adapter.listView).dismiss();
    }
}
