package unnamed;

import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class ShopListUpdateRunnable implements Runnable {  

		private WeShopAroundView shopAroundView;  

		public ShopListUpdateRunnable(WeShopAroundView weShopAroundView) {
			this.shopAroundView = weShopAroundView;
		}

		@Override
		public void run() {

			Logger.debug("ZhuiDebug", (new StringBuilder()).append("aroundShops.size()=").append(WeShopAroundView.k(shopAroundView).size()).toString());

			// Page index and count are updated only when pageInfo is present.
			if (WeShopAroundView.m(shopAroundView).status.success) {
				if (WeShopAroundView.m(shopAroundView).pageInfo != null) {
					WeShopAroundView.b(shopAroundView, WeShopAroundView.m(shopAroundView).pageInfo.currentPage);
					WeShopAroundView.c(shopAroundView, WeShopAroundView.m(shopAroundView).pageInfo.pageCount);
				}

				// The adapter is built on the first success only; later runs just notify it, since
				// it holds k itself.
				if (WeShopAroundView.n(shopAroundView) == null) {
					WeShopAroundView.a(shopAroundView, new ShopListAdapter(shopAroundView, WeShopAroundView.l(shopAroundView), WeShopAroundView.l(shopAroundView).imageLoader, WeShopAroundView.k(shopAroundView), WeShopAroundView.o(shopAroundView)));
					WeShopAroundView.o(shopAroundView).setAdapter(WeShopAroundView.n(shopAroundView));
				}else {
					WeShopAroundView.n(shopAroundView).notifyDataSetChanged();
				}
				WeShopAroundView.l(shopAroundView).applyExtras(WeShopAroundView.m(shopAroundView).extras);
				WeShopAroundView.b(shopAroundView, false);
			} else {
				// On failure loading ends and the status message goes to a, with l as the owner.
				WeShopAroundView.b(shopAroundView, false);
				WeShopAroundView.a(shopAroundView, WeShopAroundView.l(shopAroundView), WeShopAroundView.m(shopAroundView).status.message);
			}
		}
	}
