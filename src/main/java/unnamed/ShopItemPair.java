/*
 * Data for one ShopHomeAdapter row: first fills the left half, second the right.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class ShopItemPair
{
    public PersonalCenterItem first;
    public PersonalCenterItem second;
    
    public ShopItemPair(WeShopShopHomeView weShopShopHomeView)
    {
    }
}
