package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

/**
 * Launches one fixed action when its view is clicked.
 */
public final class ActionClickListener implements View.OnClickListener
{
    private int actionType;
    private WeShopUserInfoView userInfoView;

    public ActionClickListener(WeShopUserInfoView weShopUserInfoView, int paramInt)
    {
        this.userInfoView = weShopUserInfoView;
        this.actionType = paramInt;
    }

    @Override
    public final void onClick(View paramView)
    {
        ActionItem localActionItem = new ActionItem();
        localActionItem.type = this.actionType;
        // The action type is stored before launching, so the activity-result handler can tell
        // which action the returning screen belonged to.
        WeShopUserInfoView.setActionType(this.userInfoView, this.actionType);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), localActionItem, null);
    }
}
