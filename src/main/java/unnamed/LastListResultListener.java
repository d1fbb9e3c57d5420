package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.view.WeShopMessageLastListView;

public final class LastListResultListener implements ActivityResultListener {
    private WeShopMessageLastListView lastListView;

    public LastListResultListener(WeShopMessageLastListView view)
    {
        lastListView = view;
    }

    /**
     * Clears the last-list and reloads it from the first page when the chat page returns its result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 60235 must match the code that HistoryResultListener sets.
        if(resultCode == 60235)
        {
            // Clearing and notifying first keeps the old rows from mixing with the reloaded first
            // page.
            WeShopMessageLastListView.getItems(lastListView).clear();
            WeShopMessageLastListView.getAdapter(lastListView).notifyDataSetChanged();

            // Set all loading status
            WeShopMessageLastListView.setPage(lastListView, 1);

            // Now I'm loading again
            new Thread(WeShopMessageLastListView.getLoadTask(lastListView)).start();
        }
    }
}
