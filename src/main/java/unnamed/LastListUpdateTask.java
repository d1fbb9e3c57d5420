package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopMessageLastListView;

/**
 * Update the last-list stuff in the UI thread after each loading.
 */
public final class LastListUpdateTask implements Runnable {
    private WeShopMessageLastListView lastListView;

    public LastListUpdateTask(WeShopMessageLastListView view) {
        lastListView = view;
    }

    @Override
    public void run() {
        // The footer is hidden even when the page came back empty.
        WeShopMessageLastListView.getFooterView(lastListView).setVisibility(View.GONE);

        // Load last-list data according to result we have got from loading
        if(WeShopMessageLastListView.getLoadResult(lastListView).items.size() > 0)
        {
            // Items are appended in the order received, after the rows already loaded.
            for (Object item : WeShopMessageLastListView.getLoadResult(lastListView).items)
            {
                WeShopMessageLastListView.getItems(lastListView).add((LastListItem)item);
            }

            // Add loaded new items to adapter an refresh view
            if (WeShopMessageLastListView.getPage(lastListView) > 1) {
                WeShopMessageLastListView.getAdapter(lastListView).notifyDataSetChanged();
            }
            // Create a new adapter for the first page
            else {
                // The first page gets a new adapter over the items list, bound to the list view.
                WeShopMessageLastListView.setAdapter(lastListView, new LastListAdapter(lastListView, WeShopMessageLastListView.getActivity(lastListView), WeShopMessageLastListView.getImageLoader(lastListView), WeShopMessageLastListView.getItems(lastListView)));
                WeShopMessageLastListView.getListView(lastListView).setAdapter(WeShopMessageLastListView.getAdapter(lastListView));
            }
        }
    }
}
