/*
 * Opens the shopping cart by running ShopCartTask with a new action of type 250. Any exception
 * thrown while building or starting the task is printed, and the click does nothing more.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class ShowCartClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ShowCartClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        try {
            ActionItem actionItem = new ActionItem();
            actionItem.type = 250;
            new ShopCartTask(WeShopDetailPageView.getActivity(this.detailView), actionItem, 0, null, null, null).execute();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
