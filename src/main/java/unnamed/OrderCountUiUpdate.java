/*
 * Applies an order-count result to the user-info view: it hides the loading view, then sets each
 * of the five badges (pay, ship, receive, comment, refund) from its own count. OrderCountTask
 * posts it through the view's handler only after a successful response, so the views are touched
 * by that handler's thread rather than the fetching thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

final class OrderCountUiUpdate implements Runnable
{
    /**
     * The task is kept only to reach its user-info view; the result holds the five counts read
     * below.
     */
    private OrderCountTask countTask;
    private OrderCountResult result;

    OrderCountUiUpdate(OrderCountTask task, OrderCountResult result)
    {
        this.countTask = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        // The loading view is hidden first on every run, so it goes away even when all five counts
        // are zero.
        WeShopUserInfoView.getLoadingView(this.countTask.userInfoView).setVisibility(View.GONE);
        // A badge appears only for a positive count, and its text is the decimal count, so 3 shows
        // "3". Zero or a negative count hides the badge with GONE, which frees its space. Every
        // badge is set both ways, so a count that drops to zero clears a badge left over from an
        // earlier update.
        if (this.result.payCount > 0)
        {
            WeShopUserInfoView.getPayBadge(this.countTask.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getPayBadge(this.countTask.userInfoView).setText(new StringBuilder().append(this.result.payCount).toString());
        } else
        {
            WeShopUserInfoView.getPayBadge(this.countTask.userInfoView).setVisibility(View.GONE);
        }
        // Each count is checked on its own. For example, payCount 2 and shipCount 0 show "2" on
        // the pay badge and hide the ship badge.
        if (this.result.shipCount > 0)
        {
            WeShopUserInfoView.getShipBadge(this.countTask.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getShipBadge(this.countTask.userInfoView).setText(new StringBuilder().append(this.result.shipCount).toString());
        } else
        {
            WeShopUserInfoView.getShipBadge(this.countTask.userInfoView).setVisibility(View.GONE);
        }
        if (this.result.receiveCount > 0)
        {
            WeShopUserInfoView.getReceiveBadge(this.countTask.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getReceiveBadge(this.countTask.userInfoView).setText(new StringBuilder().append(this.result.receiveCount).toString());
        } else
        {
            WeShopUserInfoView.getReceiveBadge(this.countTask.userInfoView).setVisibility(View.GONE);
        }
        if (this.result.commentCount > 0)
        {
            WeShopUserInfoView.getCommentBadge(this.countTask.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getCommentBadge(this.countTask.userInfoView).setText(new StringBuilder().append(this.result.commentCount).toString());
        } else
        {
            WeShopUserInfoView.getCommentBadge(this.countTask.userInfoView).setVisibility(View.GONE);
        }
        if (this.result.refundCount > 0)
        {
            WeShopUserInfoView.getRefundBadge(this.countTask.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getRefundBadge(this.countTask.userInfoView).setText(new StringBuilder().append(this.result.refundCount).toString());
        } else
        {
            WeShopUserInfoView.getRefundBadge(this.countTask.userInfoView).setVisibility(View.GONE);
        }
    }
}
