package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class ShopItemClickListener implements AdapterView.OnItemClickListener {  

		private WeShopAroundView shopAroundView;  

		public ShopItemClickListener(WeShopAroundView weShopAroundView) {
			this.shopAroundView = weShopAroundView;
		}

		@Override
		public void onItemClick(AdapterView adapterview, View view, int i, long l) {
			// Position i indexes the shops directly, so it must match their order; the shop id comes from
			// that entry.
			ActionItem actionitem = new ActionItem();
			actionitem.type = 281;
			(new ShopDetailTask(WeShopAroundView.getActivity(shopAroundView), actionitem, 1, ((ShopItem)WeShopAroundView.getShops(shopAroundView).get(i)).id, null, null, null)).execute();
		}
	}
