/*
 * Closes the clicked dialog for any button; the constructor ignores its view argument, and no
 * state is kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

		public DialogDismissListener(WeShopAroundView weShopAroundView) {
		}

		/**
		 * 直接关闭对话框
		 */ 
		@Override
		public void onClick(DialogInterface dialog,int which){
			dialog.dismiss();
		}
	}
