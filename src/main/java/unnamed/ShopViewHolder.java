/*
 * Caches the child views of one shop_item row, left and right halves, so ShopHomeAdapter looks
 * them up once per inflate and reuses them through the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class ShopViewHolder
{
    ImageView leftImage;
    TextView leftName;
    TextView leftPrice;
    ImageView rightImage;
    TextView rightName;
    TextView rightPrice;
    LinearLayout rightContainer;
    LinearLayout leftContainer;
    RelativeLayout leftImageBox;
    RelativeLayout rightImageBox;
    
    ShopViewHolder(WeShopShopHomeView weShopShopHomeView)
    {
    }
}
