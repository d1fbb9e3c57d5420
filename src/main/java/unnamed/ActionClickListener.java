/*
 * Turns a click into an action launch. The action type given at construction is recorded on the
 * user-info view, then wrapped in a fresh ActionItem and handed to ActionLauncher with the view's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class ActionClickListener implements View.OnClickListener
{
    private int actionType;
    private WeShopUserInfoView userInfoView;

    public ActionClickListener(WeShopUserInfoView weShopUserInfoView, int actionType)
    {
        this.userInfoView = weShopUserInfoView;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v)
    {
        ActionItem item = new ActionItem();
        item.type = this.actionType;
        WeShopUserInfoView.setActionType(this.userInfoView, this.actionType);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), item, null);
    }
}
