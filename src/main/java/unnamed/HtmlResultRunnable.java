/*
 * Posted by HtmlLoaderRunnable when a fetched page reports failure. It passes the stored response
 * and the view's activity to the detail view's showFailure.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {
    private ActionResponse loadResult;
    private HtmlLoaderRunnable owner;

    HtmlResultRunnable(HtmlLoaderRunnable owner, ActionResponse loadResult) {
        this.owner = owner;
        this.loadResult = loadResult;
    }
    final public void run() {
        owner.detailView.showFailure(WeiboDetailPageView.getActivity(owner.detailView), loadResult);
    }
}
