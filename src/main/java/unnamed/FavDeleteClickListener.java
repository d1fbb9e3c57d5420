/*
 * Delete button on a favourites row. It asks for confirmation first. The OK button passes this
 * listener to FavDeleteConfirmListener, which then reaches the adapter and item. The cancel button
 * has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2955519.R;

/**
 * 收藏行的删除按钮：确认后删除
 */
final class FavDeleteClickListener implements View.OnClickListener {

	final FavListAdapter adapter;
	final PersonalCenterItem item;

	FavDeleteClickListener(FavListAdapter adapter, PersonalCenterItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.context).setTitle(R.string.lbl_prompt).setMessage(R.string.fav_delete_confirm)
				.setPositiveButton(R.string.lbl_btn_ok, new FavDeleteConfirmListener(this))
				.setNegativeButton(R.string.lbl_btn_cancel, null).show();
	}
}
