/*
 * Click handler for the right button of a type 1 or type 3 coupon detail row. It passes the
 * adapter's activity and the item's wareId to MyCouponActivity.handleSecondaryAction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.MyCouponActivity;

final class CouponSecondaryClickListener implements View.OnClickListener
{
    private CouponListAdapter adapter;

    private CouponItem item;

    CouponSecondaryClickListener(CouponListAdapter adapter, CouponItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        MyCouponActivity.handleSecondaryAction(adapter.activity, item.wareId);
    }
}
