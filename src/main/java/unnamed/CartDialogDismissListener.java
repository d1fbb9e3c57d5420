/*
 * Dialog button listener that only dismisses the dialog it is attached to; the cart view given to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

public final class CartDialogDismissListener implements android.content.DialogInterface.OnClickListener {

	public CartDialogDismissListener(WeShopOrderCartView _cartView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		dialog.dismiss();

	}

}
