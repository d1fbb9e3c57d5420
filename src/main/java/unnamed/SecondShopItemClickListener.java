/*
 * Launches the action of the shop item at index 1 when clicked; the shop item list needs two or
 * more entries or get throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class SecondShopItemClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopUserData data;

	public SecondShopItemClickListener(WeShopUserInfoView v, ShopUserData d) {
		view = v;
		data = d;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view),
				((ShopItem) data.shopItems.items.get(1)).action, null);
	}
}
