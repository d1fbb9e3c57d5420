/*
 * Opens the order list from the finish page by running MyOrderTask with a new action of type 232
 * and the parameter "FilterType=0", passing 1 and nulls as the other arguments.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopFinishView;

public final class FilterZeroClickListener implements View.OnClickListener {
    private WeShopFinishView finishView;

    public FilterZeroClickListener(WeShopFinishView finishView) {
        this.finishView = finishView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 232;
        actionItem.actionParam = "FilterType=0";
        new MyOrderTask(WeShopFinishView.getActivity(this.finishView), actionItem, 1, null, null, null).execute();
    }
}
