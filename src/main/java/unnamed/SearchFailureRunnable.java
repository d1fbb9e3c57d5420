/*
 * Handles a search response whose status is not successful: it closes the progress dialog and
 * shows the server's status message.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

final class SearchFailureRunnable implements Runnable {
    private SearchItemsTask task;
    private SearchResponse result;

    SearchFailureRunnable(SearchItemsTask task, SearchResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getProgressDialog(task.shopView).dismiss();
        WeShopShopHomeView.showMessage(task.shopView, WeShopShopHomeView.getActivity(task.shopView),
                this.result.status.message);
        // While no shop adapter has been created, the list's adapter is explicitly cleared.
        if (WeShopShopHomeView.getShopAdapter(task.shopView) == null) {
            WeShopShopHomeView.getListView(task.shopView).setAdapter(null);
        }
    }
}
