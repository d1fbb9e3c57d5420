/*
 * OK button of the delete confirmation. It starts ListHolder on a new thread so the delete request
 * runs off the UI thread; ListHolder gets this object to reach the item.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 确认删除收藏：在后台请求删除
 */
final class FavDeleteConfirmListener implements DialogInterface.OnClickListener {

	final FavDeleteClickListener listener;

	FavDeleteConfirmListener(FavDeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new Thread(new ListHolder(this)).start();
	}
}
