package unnamed;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class ShopLoadRunnable implements Runnable {  

		private WeShopAroundView shopAroundView;  

		public ShopLoadRunnable(WeShopAroundView weShopAroundView) {
			this.shopAroundView = weShopAroundView;
		}

		@Override
		public void run() {
			// b gets true before the request, even if the request later throws.
			WeShopAroundView.b(shopAroundView, true);
			try {
				// With no p selected, shops are fetched with id 0; page e, 10 per page.
				if( WeShopAroundView.p(shopAroundView) != null ) {
					WeShopAroundView view = shopAroundView;
					BaseActivity owner=WeShopAroundView.l(shopAroundView);
					String ip=WeShopAroundView.q(shopAroundView).query;
					WeShopAroundView.a(view, Logger.getShopList(owner, WeShopAroundView.p(shopAroundView).id, WeShopAroundView.j(shopAroundView), WeShopAroundView.e(shopAroundView), 10));
				} else {
					WeShopAroundView view = shopAroundView;
					BaseActivity owner=WeShopAroundView.l(shopAroundView);
					String ip=WeShopAroundView.q(shopAroundView).query;
					WeShopAroundView.a(view, Logger.getShopList(owner, 0, WeShopAroundView.j(shopAroundView), WeShopAroundView.e(shopAroundView), 10));
				}
				if(WeShopAroundView.m(shopAroundView).status.success) {
					WeShopAroundView.b(shopAroundView, WeShopAroundView.m(shopAroundView).pageInfo.currentPage);
					WeShopAroundView.c(shopAroundView, WeShopAroundView.m(shopAroundView).pageInfo.pageCount);
					// Results are appended, so callers clear k and reset to page 1 before a fresh
					// search.
					if( WeShopAroundView.m(shopAroundView) != null && WeShopAroundView.m(shopAroundView).shops.size() > 0 ) {
						for(int i=0; i<WeShopAroundView.m(shopAroundView).shops.size(); i++) 
							WeShopAroundView.k(shopAroundView).add(WeShopAroundView.m(shopAroundView).shops.get(i));
					}
				}
				// r runs after every completed request, success or not, but is skipped when an
				// exception is thrown.
				WeShopAroundView.r(shopAroundView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}





	}
