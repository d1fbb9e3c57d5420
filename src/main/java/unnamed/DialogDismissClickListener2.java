/*
 * Dismisses the dialog given at construction when a view is clicked; the submit-view argument is
 * not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class DialogDismissClickListener2
  implements View.OnClickListener
{
  private Dialog dialog;

  public DialogDismissClickListener2(WeShopOrderSubmitView paramWeShopOrderSubmitView, Dialog paramDialog)
  {
    this.dialog = paramDialog;
  }

  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
