/*
 * Records this row's position as the adapter's focusedPosition on any touch. It returns false so
 * the touch still reaches the field itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点数量输入框时记下它的位置，列表刷新后这一行重新拿到焦点
 */
final class CartQuantityTouchListener implements View.OnTouchListener {
	private OrderCartAdapter adapter;
	private int position;

	CartQuantityTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		adapter.focusedPosition = position;
		return false;
	}
}
