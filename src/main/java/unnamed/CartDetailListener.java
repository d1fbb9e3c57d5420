/*
 * Opens a product detail screen by building a type-220 ActionItem for this item, e.g. itemId 1001
 * gives "ItemID=1001". The cart view is flagged for a pending refresh before the loader starts.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopCartView;

/**
 * 打开商品详情（请求码 60234）；回到购物车时重新取购物车
 */
final class CartDetailListener implements View.OnClickListener {
	private WeShopCartAdapter adapter;
	private CartItem item;

	CartDetailListener(WeShopCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem detail = new ActionItem();
		detail.type = 220;
		detail.actionParam = "ItemID=" + item.itemId;
		detail.title = item.title;
		detail.keepHistory = true;
		WeShopCartView.setPendingRefresh(adapter.cartView, true);
		new ItemDetailLoader(adapter.activity, detail, 1, null, null, null).execute();
	}
}
