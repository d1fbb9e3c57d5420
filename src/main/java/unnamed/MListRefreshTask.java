/*
 * Runnable that starts a new list fetch on its MListView through the static startFetch.
 */
package unnamed;

import cn.ralrotra.client2955519.view.MListView;

public final class MListRefreshTask implements Runnable
{
    private MListView listView;

    public MListRefreshTask(MListView mlistview)
    {
        this.listView = mlistview;
    }

    @Override
    public final void run()
    {
        MListView.startFetch(listView);
    }
}
