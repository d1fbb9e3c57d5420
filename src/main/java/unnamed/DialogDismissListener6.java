/*
 * Dialog button handler that dismisses whichever dialog reports the click; it keeps no state and
 * ignores the button index.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class DialogDismissListener6
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener6(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
