/*
 * Runnable that calls MListView.startFetch on its view, doing the same as MListRefreshTask.
 */
package unnamed;

import cn.ralrotra.client2955519.view.MListView;

public final class MListReloadTask implements Runnable
{
    private MListView listView;

    public MListReloadTask(MListView mlistview)
    {
        listView = mlistview;
    }

    @Override
    public final void run()
    {
        MListView.startFetch(listView);
    }

}
