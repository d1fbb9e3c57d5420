package unnamed;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

public final class PageRefreshListener implements Callback {
    private WeiboDetailPageView detailView;

    public PageRefreshListener(WeiboDetailPageView view) {
        this.detailView = view;
    }

    @Override
    final public void invoke() {
        // Reapplies the view's stored page result to its activity on each invoke.
        WeiboDetailPageView.getActivity(detailView).applyResult(WeiboDetailPageView.getPageResult(detailView));
    }
}
