/*
 * Launches the action item held since construction when the view is tapped, using the detail
 * page's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

public final class OrderDetailCouponClickListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;
  private ActionItem option;

  public OrderDetailCouponClickListener(WeShopOrderDetailPage paramWeShopOrderDetailPage, ActionItem paramActionItem)
  {
    this.page = paramWeShopOrderDetailPage;
    this.option = paramActionItem;
  }

  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.option, null);
  }
}
