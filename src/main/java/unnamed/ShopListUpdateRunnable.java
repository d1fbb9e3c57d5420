package unnamed;

import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class ShopListUpdateRunnable implements Runnable {  

		private WeShopAroundView shopAroundView;  

		public ShopListUpdateRunnable(WeShopAroundView weShopAroundView) {
			this.shopAroundView = weShopAroundView;
		}

		@Override
		public void run() {

			Logger.debug("ZhuiDebug", (new StringBuilder()).append("aroundShops.size()=").append(WeShopAroundView.getShops(shopAroundView).size()).toString());

			// Page index and count are updated only when pageInfo is present.
			if (WeShopAroundView.getResult(shopAroundView).status.success) {
				if (WeShopAroundView.getResult(shopAroundView).pageInfo != null) {
					WeShopAroundView.setPage(shopAroundView, WeShopAroundView.getResult(shopAroundView).pageInfo.currentPage);
					WeShopAroundView.setPageCount(shopAroundView, WeShopAroundView.getResult(shopAroundView).pageInfo.pageCount);
				}

				// The adapter is built on the first success only; later runs just notify it, since
				// it holds the shops list itself.
				if (WeShopAroundView.getAdapter(shopAroundView) == null) {
					WeShopAroundView.setAdapter(shopAroundView, new ShopListAdapter(shopAroundView, WeShopAroundView.getActivity(shopAroundView), WeShopAroundView.getActivity(shopAroundView).imageLoader, WeShopAroundView.getShops(shopAroundView), WeShopAroundView.getListView(shopAroundView)));
					WeShopAroundView.getListView(shopAroundView).setAdapter(WeShopAroundView.getAdapter(shopAroundView));
				}else {
					WeShopAroundView.getAdapter(shopAroundView).notifyDataSetChanged();
				}
				WeShopAroundView.getActivity(shopAroundView).applyExtras(WeShopAroundView.getResult(shopAroundView).extras);
				WeShopAroundView.setLoading(shopAroundView, false);
			} else {
				// On failure loading ends and the status message goes to showMessage, with the activity as the owner.
				WeShopAroundView.setLoading(shopAroundView, false);
				WeShopAroundView.showMessage(shopAroundView, WeShopAroundView.getActivity(shopAroundView), WeShopAroundView.getResult(shopAroundView).status.message);
			}
		}
	}
