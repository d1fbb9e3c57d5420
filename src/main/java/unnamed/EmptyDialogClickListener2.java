/*
 * A dialog click handler that does nothing: its constructor ignores the view, and onClick has an
 * empty body.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener2(WeShopReceiverAddressAddView addressAddView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
