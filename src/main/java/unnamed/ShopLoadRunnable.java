package unnamed;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class ShopLoadRunnable implements Runnable {  

		private WeShopAroundView shopAroundView;  

		public ShopLoadRunnable(WeShopAroundView weShopAroundView) {
			this.shopAroundView = weShopAroundView;
		}

		@Override
		public void run() {
			// b gets true before the request; a failed request sets it back to false below.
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
					if (WeShopAroundView.m(shopAroundView).pageInfo != null) {
						WeShopAroundView.b(shopAroundView, WeShopAroundView.m(shopAroundView).pageInfo.currentPage);
						WeShopAroundView.c(shopAroundView, WeShopAroundView.m(shopAroundView).pageInfo.pageCount);
					}
					// Results are appended, so callers clear k and reset to page 1 before a fresh
					// search; k backs the list's adapter, so it grows on the UI thread, before r's update.
					if( WeShopAroundView.m(shopAroundView) != null && WeShopAroundView.m(shopAroundView).shops.size() > 0 ) {
						final ShopList result = WeShopAroundView.m(shopAroundView);
						WeShopAroundView.l(shopAroundView).runOnUiThread(new Runnable() { public void run() {
						for(int i=0; i<result.shops.size(); i++) 
							WeShopAroundView.k(shopAroundView).add(result.shops.get(i));
						} });
					}
				}
				// r runs after every completed request, success or not; a thrown exception goes to
				// the catch below instead.
				WeShopAroundView.r(shopAroundView);
			} catch (Exception e) {
				e.printStackTrace();
				// A failed request goes back to the page shown, so the list's end asks for it again,
				// clears b and tells the user.
				WeShopAroundView.b(shopAroundView, Math.max(1, WeShopAroundView.e(shopAroundView) - 1));
				WeShopAroundView.a(shopAroundView, -1);
				WeShopAroundView.b(shopAroundView, false);
				WeShopAroundView.a(shopAroundView, WeShopAroundView.l(shopAroundView), WeShopAroundView.l(shopAroundView).getString(R.string.tips_connect_failed));
			}
		}





	}
