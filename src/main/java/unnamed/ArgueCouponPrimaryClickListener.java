/*
 * Click handler for the left button of a type 2 coupon detail row. On click it passes the
 * adapter's activity and the bound item's wareId to MyCouponActivity.handlePrimaryAction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.MyCouponActivity;

final class ArgueCouponPrimaryClickListener implements View.OnClickListener
{
    private CouponListAdapter adapter;

    private CouponItem item;

    ArgueCouponPrimaryClickListener(CouponListAdapter adapter, CouponItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        MyCouponActivity.handlePrimaryAction(adapter.activity, item.wareId);
    }
}
