/*
 * Posted by SearchItemsTask when the request throws; it only dismisses the progress dialog and
 * shows no message.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

final class SearchErrorRunnable implements Runnable {
    private SearchItemsTask task;

    SearchErrorRunnable(SearchItemsTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getProgressDialog(task.shopView).dismiss();
    }
}
