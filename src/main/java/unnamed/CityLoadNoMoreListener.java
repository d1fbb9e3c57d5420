/*
 * Click handler for the dialog saying there are no child regions; it only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 没有下级地区的提示框：确定关闭提示，留在本级
 */
final class CityLoadNoMoreListener implements DialogInterface.OnClickListener {
	private CityLoadTask task;

	CityLoadNoMoreListener(CityLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
