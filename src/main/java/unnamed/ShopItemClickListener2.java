/*
 * On click it launches the item's action in the adapter's activity; a null action makes the click
 * do nothing.
 */
package unnamed;

import android.view.View;

/**
 * 商城首页的一个商品：打开它的动作
 */
public final class ShopItemClickListener2 implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private PersonalCenterItem item;

	public ShopItemClickListener2(ShopHomeAdapter adapter, PersonalCenterItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.action != null) {
			ActionLauncher.launch(adapter.activity, item.action, null);
		}
	}
}
