/*
 * Posted by PicUploadTask when an upload throws. It sets the item at the task's position back to
 * progress 0 and status 1, which makes the adapter show the delete button, then refreshes the
 * grid.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;

final class UploadResetRunnable implements Runnable {
    private PicUploadTask task;

    UploadResetRunnable(PicUploadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.getAdapter(this.task.evaluationView).getEvaluationItem(this.task.position).progress = 0;
        WeShopEvaluationView.getAdapter(this.task.evaluationView).getEvaluationItem(this.task.position).status = 1;
        WeShopEvaluationView.getAdapter(this.task.evaluationView).notifyDataSetChanged();
    }
}
