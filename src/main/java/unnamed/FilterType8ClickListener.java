/*
 * Click handler that runs a MyOrderTask from the user-info view's activity with an action item of
 * type 232 and parameter FilterType=8.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class FilterType8ClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public FilterType8ClickListener(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    final public void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 232;
        // The view's action type is set to the same 232 before the task starts.
        WeShopUserInfoView.setActionType(userInfoView, 232);
        item.actionParam = "FilterType=8";
        new MyOrderTask(WeShopUserInfoView.getActivity(userInfoView), item, 1, null, null, null).execute();
    }
}
