package unnamed;

import android.content.res.Resources;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class CommentLoadSuccessRunnable
        implements Runnable {

    CommentLoadSuccessRunnable(CommentLoader loader) {
        this.loader = loader;

    }

    public final void run() {

        // Dismisses l first, then picks the toggle icon from c, which the loader has already
        // flipped.
        WeShopCommentListView.l(this.loader.commentListView).dismiss();
        if (WeShopCommentListView.c(this.loader.commentListView)) {
            Resources resources = WeShopCommentListView.f(this.loader.commentListView).getResources();
            WeShopCommentListView.m(this.loader.commentListView).setImageDrawable(resources.getDrawable(2130837684));
        } else {
            Resources resources = WeShopCommentListView.f(this.loader.commentListView).getResources();
            WeShopCommentListView.m(this.loader.commentListView).setImageDrawable(resources.getDrawable(2130837683));
        }

        // Runs after the loader has filled j, so the refresh shows the new page.
        WeShopCommentListView.k(this.loader.commentListView).notifyDataSetChanged();

    }

    private final CommentLoader loader;
}
