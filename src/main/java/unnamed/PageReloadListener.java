/*
 * An Updater whose retry makes the detail view reload itself, using the view's own activity.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

public final class PageReloadListener implements Updater {
    private WeiboDetailPageView detailView;

    public PageReloadListener(WeiboDetailPageView view) {
        this.detailView = view;
    }

    @Override
    final public void onRetry() {
        WeiboDetailPageView.reload(detailView, WeiboDetailPageView.getActivity(detailView));
    }
}
