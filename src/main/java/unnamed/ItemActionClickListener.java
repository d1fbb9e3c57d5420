package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class ItemActionClickListener implements View.OnClickListener
{
    private ShopUserData item;
    private WeShopUserInfoView userInfoView;

    public ItemActionClickListener(WeShopUserInfoView weShopUserInfoView, ShopUserData paramData)
    {
        this.userInfoView = weShopUserInfoView;
        this.item = paramData;
    }

    @Override
    public final void onClick(View paramView)
    {
        // Launches the first shop item's action. The shop must hold at least one item, or get(0)
        // throws.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), ((PersonalCenterItem)this.item.shop.items.get(0)).action, null);
    }
}
