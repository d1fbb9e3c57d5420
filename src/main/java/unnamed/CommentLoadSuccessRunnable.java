/*
 * Ends a successful comment load: it dismisses the progress dialog, sets the mode icon and
 * refreshes the adapter.
 */
package unnamed;

import android.content.res.Resources;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class CommentLoadSuccessRunnable
        implements Runnable {

    CommentLoadSuccessRunnable(CommentLoader loader) {
        this.loader = loader;

    }

    public final void run() {

        WeShopCommentListView.getProgressDialog(this.loader.commentListView).dismiss();
        // CommentLoader flips the own-only flag before posting this, so the icon chosen here
        // matches the mode just loaded.
        if (WeShopCommentListView.isOwnOnly(this.loader.commentListView)) {
            Resources resources = WeShopCommentListView.getActivity(this.loader.commentListView).getResources();
            WeShopCommentListView.getOwnOnlyIcon(this.loader.commentListView).setImageDrawable(resources.getDrawable(2130837684));
        } else {
            Resources resources = WeShopCommentListView.getActivity(this.loader.commentListView).getResources();
            WeShopCommentListView.getOwnOnlyIcon(this.loader.commentListView).setImageDrawable(resources.getDrawable(2130837683));
        }

        // The list-copy runnable goes to the same handler first, so the adapter's list already
        // holds the new page when it is notified.
        WeShopCommentListView.getCommentAdapter(this.loader.commentListView).notifyDataSetChanged();

    }

    private final CommentLoader loader;
}
