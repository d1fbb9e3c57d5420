/*
 * LastListLoadTask posts this after loading throws; on the handler's thread it shows the
 * exception's message through showMessage.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopMessageLastListView;

final class LastListErrorTask implements Runnable {
    private LastListLoadTask loadTask;
    private Exception error;

    LastListErrorTask(LastListLoadTask task, Exception _error)
    {
        loadTask = task;
        error = _error;
    }

    @Override
    public void run()
    {
        WeShopMessageLastListView.showMessage(loadTask.lastListView, WeShopMessageLastListView.getActivity(loadTask.lastListView), error.getMessage());
    }
}
