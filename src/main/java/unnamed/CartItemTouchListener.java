/*
 * Records which cart row was touched by storing its position as the cart view's focus position and
 * that row's item id as the selected id.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopCartView;

final class CartItemTouchListener implements View.OnTouchListener {
	private WeShopCartAdapter adapter;
	private int position;

	CartItemTouchListener(WeShopCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View sender, MotionEvent motionEvent) {
		WeShopCartView.setFocusPosition(adapter.cartView, position);
		WeShopCartView.setSelectedId(adapter.cartView, ((CartItem) adapter.items
				.get(WeShopCartView.getFocusPosition(adapter.cartView))).itemId);
		// Returning false leaves the touch unconsumed, so the row's click handling still runs.
		return false;
	}
}
