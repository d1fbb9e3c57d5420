/*
 * On click, launches the action item given at construction through ActionLauncher with the detail
 * page's activity, passing null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

public final class OrderDetailConfirmClickListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;
  private ActionItem option;

  public OrderDetailConfirmClickListener(WeShopOrderDetailPage paramWeShopOrderDetailPage, ActionItem paramActionItem)
  {
    this.page = paramWeShopOrderDetailPage;
    this.option = paramActionItem;
  }

  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.option, null);
  }
}
