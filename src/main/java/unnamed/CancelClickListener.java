/*
 * Closes the hosting activity, leaving the detail page, when the close button of the load error
 * dialog built by ErrorDialogRunnable is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

final class CancelClickListener implements
		android.content.DialogInterface.OnClickListener {
	private ErrorDialogRunnable parent;

	CancelClickListener(ErrorDialogRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		WeiboDetailPageView.getActivity(this.parent.owner.detailView).finish();
	}
}
