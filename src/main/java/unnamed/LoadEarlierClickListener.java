/*
 * Handles a tap on the history footer: it shows the footer's load text, puts the view into its
 * loading state and starts the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

final class LoadEarlierClickListener implements View.OnClickListener {
    private HistoryAdapter adapter;

    LoadEarlierClickListener(HistoryAdapter _adapter)
    {
        adapter = _adapter;
    }

    public void onClick(View view)
    {
        view.findViewById(R.id.chat_history_load_text).setVisibility(View.VISIBLE);
        WeShopMessageHistroyListView.setLoadingState(adapter.owner);
        new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.owner)).start();
    }
}
