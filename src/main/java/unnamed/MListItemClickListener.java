/*
 * Row click handler that launches the bound item's action from the list's activity, reached
 * through the adapter's listView. It holds the item captured at bind time, not the row position.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.MListView;

/**
 * <p>
 * Description: 商品列表项点击
 * </p>
 *
 */
final class MListItemClickListener implements View.OnClickListener {

    private MListAdapter adapter;
    private PersonalCenterItem item;

    MListItemClickListener(MListAdapter adapter, PersonalCenterItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(MListView.getActivity(adapter.listView), item.action, null);
    }
}
