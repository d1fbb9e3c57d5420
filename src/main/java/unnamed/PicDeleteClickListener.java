/*
 * Removes the entry at the captured position from the adapter's list and redraws. The position is
 * fixed at construction, so it must still match the list when the click happens.
 */
package unnamed;

import android.view.View;

/**
 * 去掉评价中的一张图片
 */
final class PicDeleteClickListener implements View.OnClickListener {
	private WeShopEvaluationAdapter adapter;
	private int position;

	PicDeleteClickListener(WeShopEvaluationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		adapter.getItems().remove(position);
		adapter.notifyDataSetChanged();
	}
}
