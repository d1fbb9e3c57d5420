/*
 * Click handler for the dialog shown when loading child regions fails; it only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 取下级地区失败的提示框：确定关闭提示，留在本级
 */
final class CityLoadErrorListener implements DialogInterface.OnClickListener {
	private CityLoadTask task;

	CityLoadErrorListener(CityLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
