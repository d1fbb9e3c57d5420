/*
 * On click, marks the second action of the loaded order detail as disabled and then launches that
 * same action. The launcher therefore sees enabled as false. The detail must hold at least two
 * actions.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

public final class OrderDetailDefaultClickListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;

  public OrderDetailDefaultClickListener(WeShopOrderDetailPage paramWeShopOrderDetailPage)
  {
    this.page = paramWeShopOrderDetailPage;
  }

  public final void onClick(View paramView)
  {
    ((ActionItem)WeShopOrderDetailPage.getDetail(this.page).actions.get(1)).enabled = false;
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), (ActionItem)WeShopOrderDetailPage.getDetail(this.page).actions.get(1), null);
  }
}
