/*
 * Dialog button listener that only dismisses the dialog whose button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.WeShopPayActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener 
{

	public DismissClickListener(WeShopPayActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
