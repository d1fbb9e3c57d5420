/*
 * Fetches one page of the last-list, 20 items for the view's current page, on the thread that runs
 * it; LastListLoadMoreListener and LastListResultListener start it. After storing the result it
 * posts LastListLoadDoneTask when hasMore is false, or else calls onLoadComplete. On any exception
 * it prints the stack trace, clears the loading flag and posts LastListErrorTask.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopMessageLastListView;

public final class LastListLoadTask implements Runnable {
    final WeShopMessageLastListView lastListView;

    public LastListLoadTask(WeShopMessageLastListView view)
    {
        lastListView = view;
    }

    @Override
    public void run()
    {
        WeShopMessageLastListView.setLoading(lastListView, true);

        try
        {
            WeShopMessageLastListView.setResult(lastListView, Logger.loadLastList(WeShopMessageLastListView.getActivity(lastListView), 20, WeShopMessageLastListView.getPage(lastListView)));

            if(!WeShopMessageLastListView.getLoadResult(lastListView).status.hasMore)
            {
                WeShopMessageLastListView.getHandler(lastListView).post(new LastListLoadDoneTask(this));
            }
            else
            {
                WeShopMessageLastListView.onLoadComplete(lastListView);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            WeShopMessageLastListView.setLoading(lastListView, false);

            WeShopMessageLastListView.getHandler(lastListView).post(new LastListErrorTask(this, e));
        }
    }
}
