/*
 * Starts loading more orders on a new thread, and shows the footer, when the order list is
 * scrolled to its last row.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopMyOrderView;

public final class OrderListScrollListener implements ScrollListener {
    private WeShopMyOrderView orderView;

    public OrderListScrollListener(WeShopMyOrderView view)
    {
        orderView = view;
    }

    /**
     * Starts loading the next page when the list has been scrolled to its end.
     */
    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only when the list is longer than one screen and its last row is visible: with
        // total 30 and visible 10, a first row of 20 gives 20+10=30.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount)
        {
            // The first visible position is stored under the current-page name and compared, so
            // repeated callbacks at one position start at most one load. It is stored before the
            // checks below, so a later callback at that position is skipped even if those checks
            // would then pass.
            if (firstVisibleItem != WeShopMyOrderView.getCurrentPage(orderView))
            {
                WeShopMyOrderView.setCurrentPage(orderView, firstVisibleItem);

                if (WeShopMyOrderView.getLoadedPages(orderView) < WeShopMyOrderView.getTotalPages(orderView) && !WeShopMyOrderView.isLoading(orderView)) {
                    WeShopMyOrderView.startLoading(orderView);
                    WeShopMyOrderView.getFooterView(orderView).setVisibility(View.VISIBLE);
                    new Thread(WeShopMyOrderView.getLoadTask(orderView)).start();
                }
            }
        }
    }
}
