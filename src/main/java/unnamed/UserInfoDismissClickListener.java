/*
 * Dialog button handler that only dismisses the dialog; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class UserInfoDismissClickListener implements DialogInterface.OnClickListener {
	public UserInfoDismissClickListener(WeShopUserInfoView weShopUserInfoView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
