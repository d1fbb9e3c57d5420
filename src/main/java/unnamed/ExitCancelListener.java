/*
 * Cancel button of the exit dialog. It first clears the dragging flag on the host activity, then
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.HtmlModeActivity;

/**
 * 不退出：关闭对话框，结束这次拖动
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	private HtmlTouchListener parent;

	ExitCancelListener(HtmlTouchListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		HtmlModeActivity.setDragging(parent.owner.host.activity, false);
		dialog.dismiss();
	}
}
