/*
 * Removes the clicked item, reached through the holder, owner, listener and adapter chain, from
 * its adapter's list. An emptied list hides the list layout and shows the empty view with the
 * noLocationInfo text; otherwise the item adapter is told the data changed.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.CListView;

final class RemoveItemTask implements Runnable {

    private ListHolder parent;

    RemoveItemTask(ListHolder parent) {
        this.parent = parent;
    }

    public final void run() {
        parent.owner.listener.adapter.items.remove(parent.owner.listener.item);
        if (parent.owner.listener.adapter.items.size() == 0) {
            CListView.getListLayout(parent.owner.listener.adapter.listView).setVisibility(8);
            CListView.getEmptyView(parent.owner.listener.adapter.listView).setVisibility(0);
            ((TextView) parent.owner.listener.adapter.listView.findViewById(R.id.TextView1)).setText(
                parent.owner.listener.adapter.context.getResources()
                    .getString(R.string.noLocationInfo));
        } else {
            CListView.getItemAdapter(parent.owner.listener.adapter.listView).notifyDataSetChanged();
        }
    }
}
