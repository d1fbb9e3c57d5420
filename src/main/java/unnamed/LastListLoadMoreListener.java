package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopMessageLastListView;

/**
 * Loads more last-list items when the list is scrolled.
 */
public final class LastListLoadMoreListener implements ScrollListener {
    private WeShopMessageLastListView lastListView;

    public LastListLoadMoreListener(WeShopMessageLastListView view)
    {
        lastListView = view;
    }

    /**
     * Starts loading the next page when the list has been scrolled to its end.
     */
    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only when the list is taller than the screen and its last row is visible. For
        // example, 15 + 5 visible == 20 total.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount) {
            // Check whether the last-list is under loading, and whether new page of lists is available, otherwise we will duplicate loads.
            if(WeShopMessageLastListView.getPage(lastListView) < WeShopMessageLastListView.getTotalPages(lastListView) && !WeShopMessageLastListView.isLoading(lastListView)) {
                // The state changes before the thread starts. The task itself runs off the UI
                // thread.
                WeShopMessageLastListView.startLoading(lastListView);
                // The footer stays visible until LastListUpdateTask hides it.
                WeShopMessageLastListView.getFooterView(lastListView).setVisibility(View.VISIBLE);
                new Thread(WeShopMessageLastListView.getLoadTask(lastListView)).start();
            }
        }
    }
}
