/*
 * Caches the icon, title and detail views of a coupon row of type 2 with no ware, so recycled rows
 * skip findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class ArgueViewHolder
{

    ImageView icon;

    TextView titleView;

    TextView detailView;

    ArgueViewHolder(MyCouponActivity activity)
    {
    }
}
