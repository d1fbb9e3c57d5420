/*
 * Loads one page of chat history, ten messages for the request token and the current page, on the
 * thread that runs it. It marks the view as loading, stores the result on the view, then posts
 * HistoryLoadDoneTask when hasMore is false or else calls onLoadComplete. Any exception clears the
 * loading flag and posts HistoryErrorTask, so UI work stays on the handler.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

public final class HistoryLoadTask implements Runnable {
    final WeShopMessageHistroyListView historyView;

    public HistoryLoadTask(WeShopMessageHistroyListView view) {
        historyView = view;
    }

    @Override
    public void run() {
        WeShopMessageHistroyListView.setLoading(historyView, true);

        try {
            WeShopMessageHistroyListView.setResult(historyView, Logger.loadHistory(WeShopMessageHistroyListView.getActivity(historyView), WeShopMessageHistroyListView.getRequest(historyView).token, 10, WeShopMessageHistroyListView.getPage(historyView)));

            if(!WeShopMessageHistroyListView.getResult(historyView).status.hasMore) {
                WeShopMessageHistroyListView.getHandler(historyView).post(new HistoryLoadDoneTask(this));
            } else {
                WeShopMessageHistroyListView.onLoadComplete(historyView);
            }

            // When you modify something on UI thread in runnable, remember to use post method!

        }
        catch(Exception e) {
            WeShopMessageHistroyListView.setLoading(historyView, false);

            WeShopMessageHistroyListView.getHandler(historyView).post(new HistoryErrorTask(this, e));
        }
    }
}
