/*
 * Opens the order list from the detail page by running MyOrderTask with a new action of type 232
 * and the parameter "FilterType=3", passing 1 and nulls as the other arguments.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class FilterThreeClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public FilterThreeClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 232;
        actionItem.actionParam = "FilterType=3";
        new MyOrderTask(WeShopDetailPageView.getActivity(this.detailView), actionItem, 1, null, null, null).execute();
    }
}
