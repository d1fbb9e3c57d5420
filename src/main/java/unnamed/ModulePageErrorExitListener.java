/*
 * Exit button of the module page load-error dialog. It finishes the activity hosting the module
 * page, which it reaches through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.ModulePageView;

final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {
	private ModulePageLoadErrorDialog dialog;
	ModulePageErrorExitListener(ModulePageLoadErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(DialogInterface dialog, int arg1) {
		ModulePageView.getContext(this.dialog.loader.view).finish();
	}
}
