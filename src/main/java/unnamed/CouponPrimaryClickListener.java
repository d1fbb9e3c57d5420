/*
 * Click handler for the left button of a type 1 or type 3 coupon detail row. It passes the
 * adapter's activity and the item's wareId to MyCouponActivity.handlePrimaryAction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.MyCouponActivity;

final class CouponPrimaryClickListener implements View.OnClickListener
{
    private CouponListAdapter adapter;

    private CouponItem item;

    CouponPrimaryClickListener(CouponListAdapter adapter, CouponItem item)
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
