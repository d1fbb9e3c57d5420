/*
 * Dialog button handler that only dismisses the dialog; the detail page passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener
  implements DialogInterface.OnClickListener
{
  public OrderDetailDismissListener(WeShopOrderDetailPage paramWeShopOrderDetailPage)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
