/*
 * Dismisses the dialog on any button click; the cart view passed to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopCartView;

public final class DismissDialogListener2 implements
		DialogInterface.OnClickListener {
	public DismissDialogListener2(WeShopCartView cartView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
