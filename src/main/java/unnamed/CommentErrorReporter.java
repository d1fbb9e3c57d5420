/*
 * Posted by CommentLoadTask after its load throws. On the UI thread it shows the exception's
 * message through the list view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class CommentErrorReporter implements Runnable {
    private CommentLoadTask task;
    private Exception error;

    CommentErrorReporter(CommentLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.listView, WeShopCommentListView.getActivity(task.listView), error.getMessage());
    }
}
