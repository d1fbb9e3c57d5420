/*
 * Opens the order list for one user from the finish page. It runs MyOrderTask with an action of
 * type 240 whose parameter is "&toUID=" plus the user id; e.g. id 42 gives "&toUID=42".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopFinishView;

public final class UserOrdersClickListener implements View.OnClickListener {
    private WeShopFinishView finishView;
    private long userId;

    public UserOrdersClickListener(WeShopFinishView finishView, long userId) {
        this.finishView = finishView;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 240;
        actionItem.actionParam = "&toUID=" + this.userId;
        new MyOrderTask(WeShopFinishView.getActivity(this.finishView), actionItem, 0, null, null, null).execute();
    }
}
