/*
 * Applies the most recently fetched page to MListView's item list and adapter.
 */
package unnamed;

import cn.ralrotra.client2955519.view.MListView;

public final class MListUpdateTask implements Runnable
{
    private MListView listView;

    public MListUpdateTask(MListView mlistview)
    {
        listView = mlistview;
    }

    @Override
    public final void run()
    {
        // Pages after the first are appended to the current list. Page 1 replaces it, so a fetch
        // from page 1 drops the old rows.
        if (MListView.getCurrentPage(listView) > 1)
        {
            MListView.getItems(listView).addAll(MListView.getListResult(listView).items);
        } else
        {
            MListView.setItems(listView, MListView.getListResult(listView).items);
        }
        // The first update builds the adapter and attaches it to the list. Later updates give the
        // existing adapter the current list and notify it, so the rows redraw.
        if (MListView.getListAdapter(listView) == null)
        {
            MListView.setListAdapter(listView, new MListAdapter(listView, MListView.getActivity(listView), MListView.getImageLoader(listView), MListView.getItems(listView)));
            MListView.getListView(listView).setAdapter(MListView.getListAdapter(listView));
        } else
        {
            MListView.getListAdapter(listView).items = MListView.getItems(listView);
            MListView.getListAdapter(listView).notifyDataSetChanged();
        }
    }
}
