/*
 * Only dismisses the comment list's progress dialog; CommentLoader posts it through the list's UI
 * handler after a load fails or returns no items.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class CommentLoadFailureRunnable
        implements Runnable {

    CommentLoadFailureRunnable(CommentLoader loader) {
        this.loader = loader;

    }

    public final void run() {

        WeShopCommentListView.getProgressDialog(this.loader.commentListView).dismiss();

    }

    private final CommentLoader loader;


}
