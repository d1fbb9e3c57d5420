/*
 * LastListLoadTask posts this when the loaded result reports no more pages; it shows that result's
 * status message through showMessage.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopMessageLastListView;

final class LastListLoadDoneTask implements Runnable {
    private LastListLoadTask loadTask;

    LastListLoadDoneTask(LastListLoadTask task)
    {
        loadTask = task;
    }

    @Override
    public void run()
    {
        WeShopMessageLastListView.showMessage(loadTask.lastListView, WeShopMessageLastListView.getActivity(loadTask.lastListView), WeShopMessageLastListView.getLoadResult(loadTask.lastListView).status.message);
    }
}
