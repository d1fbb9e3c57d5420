/*
 * Flips the row at position and copies its new state to every row with the same groupId, updating
 * checkedMap at each index, then recomputes the total. For example, toggling a header with groupId
 * 7 sets every row whose groupId is 7.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopCartView;

/**
 * 勾选或取消一个店铺的全部商品
 */
final class CartGroupListener implements View.OnClickListener {
	private WeShopCartAdapter adapter;
	private int position;

	CartGroupListener(WeShopCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		CartItem group = (CartItem) adapter.items.get(position);
		group.selected = !group.selected;
		for (int i = 0; i < adapter.items.size(); i++) {
			CartItem item = (CartItem) adapter.items.get(i);
			if (item.groupId == group.groupId) {
				item.selected = group.selected;
				adapter.cartView.checkedMap.put(i, group.selected);
			}
		}
		WeShopCartView.updateTotal(adapter.cartView);
	}
}
