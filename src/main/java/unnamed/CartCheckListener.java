/*
 * Flips one cart item's selected flag, mirrors it into the cart view's checkedMap under this row
 * position, and recalculates the total. The position must be the row's index in that map.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopCartView;

/**
 * 勾选或取消一件商品，重算合计
 */
final class CartCheckListener implements View.OnClickListener {
	private WeShopCartAdapter adapter;
	private CartItem item;
	private int position;

	CartCheckListener(WeShopCartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		item.selected = !item.selected;
		adapter.cartView.checkedMap.put(position, item.selected);
		WeShopCartView.updateTotal(adapter.cartView);
	}
}
