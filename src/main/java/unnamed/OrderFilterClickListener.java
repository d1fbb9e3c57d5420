/*
 * On click, records action type 232 on the user-info view and starts a MyOrderTask whose action
 * carries "FilterType=6". Recording 232 makes UserInfoResultHandler refresh the view's items when
 * the next 60234 result arrives.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class OrderFilterClickListener implements View.OnClickListener
{
    private WeShopUserInfoView userInfoView;

    public OrderFilterClickListener(WeShopUserInfoView weShopUserInfoView)
    {
        this.userInfoView = weShopUserInfoView;
    }

    @Override
    public final void onClick(View v)
    {
        ActionItem item = new ActionItem();
        item.type = 232;
        WeShopUserInfoView.setActionType(this.userInfoView, 232);
        item.actionParam = new StringBuilder("FilterType=").append(6).toString();
        new MyOrderTask(WeShopUserInfoView.getActivity(this.userInfoView), item, 1, null, null, null).execute();
    }
}
