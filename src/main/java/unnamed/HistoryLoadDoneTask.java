/*
 * HistoryLoadTask posts this when the loaded result says no more pages remain; it shows that
 * result's status message through showMessage.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

final class HistoryLoadDoneTask implements Runnable {
    private HistoryLoadTask loadTask;

    HistoryLoadDoneTask(HistoryLoadTask task)
    {
        loadTask = task;
    }

    @Override
    public void run()
    {
        WeShopMessageHistroyListView.showMessage(loadTask.historyView, WeShopMessageHistroyListView.getActivity(loadTask.historyView), WeShopMessageHistroyListView.getResult(loadTask.historyView).status.message);
    }
}
