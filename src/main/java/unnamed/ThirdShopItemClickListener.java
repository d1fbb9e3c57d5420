/*
 * Launches the action of the shop item at index 2 when clicked; the shop item list needs three or
 * more entries or get throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class ThirdShopItemClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopUserData data;

	public ThirdShopItemClickListener(WeShopUserInfoView v, ShopUserData d) {
		view = v;
		data = d;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view),
				((ShopItem) data.shopItems.items.get(2)).action, null);
	}
}
