/*
 * Launches the action of the first item in the shop's item list from the given user data, using
 * the user-info view's activity. That list needs at least one item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class ItemActionClickListener implements View.OnClickListener
{
    private ShopUserData data;
    private WeShopUserInfoView userInfoView;

    public ItemActionClickListener(WeShopUserInfoView weShopUserInfoView, ShopUserData data)
    {
        this.userInfoView = weShopUserInfoView;
        this.data = data;
    }

    @Override
    public final void onClick(View v)
    {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), ((PersonalCenterItem)this.data.shop.items.get(0)).action, null);
    }
}
