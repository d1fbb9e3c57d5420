/*
 * Background fetch of one list page of 20 items for MListView. The result is stored on the view
 * before anything reads it. A failed response is shown as a toast on the UI thread. A non-empty
 * result updates the page counters and last-page flag and triggers postUpdate. An exception is
 * also shown as a toast.
 */
package unnamed;

import cn.ralrotra.client2955519.view.MListView;

public final class MListFetchTask implements Runnable
{
    final MListView listView;

    public MListFetchTask(MListView our)
    {
        this.listView = our;
    }

    @Override
    public final void run()
    {
        try
        {
            MListView.setListResult(this.listView, AppUtils.fetchListPage(MListView.getActivity(this.listView), MListView.getActionItem(this.listView).actionParam, MListView.getCurrentPage(this.listView), 20));
            // A successful but empty result does nothing more: no update is posted and the page
            // counters stay as they were.
            if (!MListView.getListResult(this.listView).response.success)
            {
                MListView.getHandler(this.listView).post(new ToastFailureRunnable(this));
            } else if (MListView.getListResult(this.listView).items.size() > 0)
            {
                if (MListView.getListResult(this.listView).paging != null)
                {
                    MListView.setCurrentPage(this.listView, MListView.getListResult(this.listView).paging.currentPage);
                    MListView.setPageCount(this.listView, MListView.getListResult(this.listView).paging.pageCount);
                    // The last-page flag is set when the server's current page equals its page
                    // count, for example 3 of 3. With no paging data, the flag is left unchanged.
                    if (MListView.getCurrentPage(this.listView) == MListView.getPageCount(this.listView))
                    {
                        MListView.getListView(this.listView).isLastPage = true;
                    } else
                    {
                        MListView.getListView(this.listView).isLastPage = false;
                    }
                }
                MListView.postUpdate(this.listView);
            }
        } catch (Exception exc)
        {
            exc.printStackTrace();
            // Exceptions, including those from the fetch itself, are posted through the handler,
            // so the toast is made on the UI thread.
            MListView.getHandler(this.listView).post(new ToastErrorRunnable(this, exc));
        }
    }
}
