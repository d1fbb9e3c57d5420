/*
 * Sets the activity result code 60235 when finishing; LastListResultListener matches that code to
 * clear its list and reload from page 1.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

public final class HistoryResultListener implements ResultCallback {
    private WeShopMessageHistroyListView historyView;

    public HistoryResultListener(WeShopMessageHistroyListView view)
    {
        historyView = view;
    }

    @Override
    public void finishWithResult() {
        // Result code on which the last-list page reloads
        WeShopMessageHistroyListView.getActivity(historyView).setResult(60235);
    }

}
