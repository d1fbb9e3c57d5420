/*
 * Loads page content for a WeiboDetailPageView. The view's loading flag guards it, so a run that
 * starts while a load is in progress does nothing. The content is fetched with Logger.fetchContent
 * using the fields of the view's action item. The result is stored on the view, then either shown
 * as HTML or reported through a runnable posted to the view's handler.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

public final class HtmlLoaderRunnable implements Runnable {
    final WeiboDetailPageView detailView;

    public HtmlLoaderRunnable(WeiboDetailPageView detailView) {
        this.detailView = detailView;
    }

    public final void run() {
        // On success or exception the flag is cleared and the progress dialog dismissed. On an
        // unsuccessful response both are left as they are.
        if (!WeiboDetailPageView.isLoading(detailView)) {
            WeiboDetailPageView.setLoading(detailView, true);
            Logger.debug("ZhuiDebug", "StartLoadingHtml");
            try {
                WeiboDetailPageView.setPageResult(detailView, Logger.fetchContent(WeiboDetailPageView.getActivity(detailView), WeiboDetailPageView.getActionItem(detailView).actionId, WeiboDetailPageView.getActionItem(detailView).title, WeiboDetailPageView.getActionItem(detailView).url, WeiboDetailPageView.getActionItem(detailView).params, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(detailView), true));
                Logger.debug("ZhuiDebug", "EndLoadingHtml");
                if (!WeiboDetailPageView.getPageResult(detailView).response.success) {
                    // The failure display is posted to the handler, so showFailure runs on the
                    // handler's thread.
                    WeiboDetailPageView.getHandler(detailView).post(new HtmlResultRunnable(HtmlLoaderRunnable.this, WeiboDetailPageView.getPageResult(detailView).response));
                } else {
                    WeiboDetailPageView.showHtml(detailView, WeiboDetailPageView.getActivity(detailView), WeiboDetailPageView.getPageResult(detailView).html);
                    WeiboDetailPageView.setLoading(detailView, false);
                    WeiboDetailPageView.getProgressDialog(detailView).dismiss();
                }
            } catch (Exception e) {
                // Clearing the flag here lets a later run try again after any exception.
                e.printStackTrace();
                WeiboDetailPageView.setLoading(detailView, false);
                WeiboDetailPageView.getProgressDialog(detailView).dismiss();
                WeiboDetailPageView.getHandler(detailView).post(new ErrorDialogRunnable(HtmlLoaderRunnable.this, e));
            }
        }
    }
}
