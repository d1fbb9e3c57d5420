/*
 * Caches the views of a detail coupon row: the icon, the title, ware subtitle, consume count, note
 * and status texts, and the two button views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class DetailViewHolder
{

    ImageView icon;

    TextView titleView;

    TextView subtitleView;

    TextView priceView;

    TextView expiryView;

    TextView leftButton;

    TextView rightButton;

    TextView statusView;

    DetailViewHolder(MyCouponActivity activity)
    {
    }
}
