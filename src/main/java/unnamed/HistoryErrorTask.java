/*
 * HistoryLoadTask posts this to the view's handler when loading throws; on the handler's thread it
 * shows the exception's message through showMessage.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

final class HistoryErrorTask implements Runnable {
    private HistoryLoadTask loadTask;
    private Exception error;

    HistoryErrorTask(HistoryLoadTask task, Exception _error)
    {
        loadTask = task;
        error = _error;
    }

    @Override
    public void run()
    {
        WeShopMessageHistroyListView.showMessage(loadTask.historyView, WeShopMessageHistroyListView.getActivity(loadTask.historyView), error.getMessage());
    }
}
