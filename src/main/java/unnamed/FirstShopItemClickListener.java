/*
 * Launches the action of the first shop item (index 0) through ActionLauncher; clicking with an
 * empty shop item list makes get throw.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class FirstShopItemClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopUserData data;

	public FirstShopItemClickListener(WeShopUserInfoView v, ShopUserData d) {
		view = v;
		data = d;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view),
				((ShopItem) data.shopItems.items.get(0)).action, null);
	}
}
