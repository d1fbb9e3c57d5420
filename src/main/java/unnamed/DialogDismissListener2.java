/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the list view given to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

public final class DialogDismissListener2 implements
		DialogInterface.OnClickListener {
	public DialogDismissListener2(WeShopCommentListView listView) {
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.dismiss();
	}
}
