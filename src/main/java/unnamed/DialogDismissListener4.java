/*
 * Dialog button listener for the order list that just dismisses the clicked dialog; the order view
 * argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopMyOrderView;

public final class DialogDismissListener4 implements android.content.DialogInterface.OnClickListener {

	public DialogDismissListener4(WeShopMyOrderView _orderView) {
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}

}
