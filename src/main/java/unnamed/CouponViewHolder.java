/*
 * Caches the icon, title, ware subtitle, price and expiry views of a simple type 1 or type 3
 * coupon row, so they can be reused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.MyCouponActivity;

/**
 * 存储图片对象
 */
public final class CouponViewHolder
{

    ImageView icon;

    TextView titleView;

    TextView subtitleView;

    TextView priceView;

    TextView expiryView;

    CouponViewHolder(MyCouponActivity activity)
    {
    }
}
