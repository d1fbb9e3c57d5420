/*
 * Fetches one page of 20 comments off the UI thread for the page index the list view holds, and
 * stores the result on the list view. Action type 222 uses getReviewCommentList and any other type
 * uses getCommentList, both with the action item's actionParam. On success the server's page index
 * and count replace the local ones, and updateList is called. On a failed status or an exception,
 * the index steps back and a message is posted to the UI handler.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
    final WeShopCommentListView listView;

    public CommentLoadTask(WeShopCommentListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        // Loading is set before the request. A failed status and an exception clear it here and go
        // back to the page shown, so the list's end asks for the failed page again.
        WeShopCommentListView.setLoading(this.listView, true);
        try {
            if (WeShopCommentListView.getActionItem(this.listView).type == 222) {
                WeShopCommentListView.setResult(this.listView, Logger.getReviewCommentList(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getActionItem(this.listView).actionParam, WeShopCommentListView.getPageIndex(this.listView), 20));
            } else {
                WeShopCommentListView.setResult(this.listView, Logger.getCommentList(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getActionItem(this.listView).actionParam, WeShopCommentListView.getPageIndex(this.listView), 20));
            }
            if (!WeShopCommentListView.getResult(this.listView).status.success) {
                WeShopCommentListView.setLoading(this.listView, false);
                // Steps back one page but never below 1: page 3 returns to 2, and page 1 stays at
                // 1.
                WeShopCommentListView.setPageIndex(this.listView, Math.max(1, WeShopCommentListView.getPageIndex(this.listView) - 1));
                WeShopCommentListView.getUiHandler(this.listView).post(new CommentListRefresher(this));
                return;
            } else {
                // The server's pageIndex is taken as returned, so the local index follows what the
                // server actually sent.
                WeShopCommentListView.setPageIndex(this.listView, WeShopCommentListView.getResult(this.listView).pageInfo.pageIndex);
                WeShopCommentListView.setPageCount(this.listView, WeShopCommentListView.getResult(this.listView).pageInfo.pageCount);
                // isLastPage is true only when the index equals the count exactly; page 2 of 3
                // leaves it false, and page 3 of 3 sets it.
                if (WeShopCommentListView.getPageIndex(this.listView) == WeShopCommentListView.getPageCount(this.listView)) {
                    WeShopCommentListView.getListView(this.listView).isLastPage = true;
                } else {
                    WeShopCommentListView.getListView(this.listView).isLastPage = false;
                }

                // Loading is not cleared on this path here; it stays set until whoever finishes
                // the update clears it.
                WeShopCommentListView.updateList(this.listView);
            }
        } catch (Exception localException) {
            // Same recovery as a failed status, except that the exception itself is handed to the
            // reporter.
            WeShopCommentListView.setLoading(this.listView, false);
            WeShopCommentListView.setPageIndex(this.listView, Math.max(1, WeShopCommentListView.getPageIndex(this.listView) - 1));
            WeShopCommentListView.getUiHandler(this.listView).post(new CommentErrorReporter(this, localException));
        }
    }
}
