/*
 * Close button of the person detail load-error dialog. It finishes the activity hosting the person
 * detail page, which it reaches through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
	private PersonDetailLoadErrorDialog dialog;
	PersonDetailErrorExitListener(PersonDetailLoadErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(DialogInterface arg0, int arg1) {
		PersonDetailPageView.getContext(this.dialog.loader.view).finish();
	}
}
