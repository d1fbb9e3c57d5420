/*
 * A Callback that, on a load request, passes the detail view's stored page result to its
 * activity's applyContentInfo.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

public final class PageRefreshListener implements Callback {
    private WeiboDetailPageView detailView;

    public PageRefreshListener(WeiboDetailPageView view) {
        this.detailView = view;
    }

    @Override
    final public void onLoadRequested() {
        WeiboDetailPageView.getActivity(detailView).applyContentInfo(WeiboDetailPageView.getPageResult(detailView));
    }
}
