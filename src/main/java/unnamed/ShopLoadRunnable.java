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
			// loading gets true before the request; a failed request sets it back to false below.
			WeShopAroundView.setLoading(shopAroundView, true);
			try {
				// With no district selected, shops are fetched with id 0; the current page, 10 per page.
				if( WeShopAroundView.getDistrict(shopAroundView) != null ) {
					BaseActivity owner=WeShopAroundView.getActivity(shopAroundView);
					String ip=WeShopAroundView.getExtras(shopAroundView).query;
					WeShopAroundView.setResult(shopAroundView, Logger.getShopList(owner, WeShopAroundView.getDistrict(shopAroundView).id, WeShopAroundView.getKeyword(shopAroundView), WeShopAroundView.getPage(shopAroundView), 10));
				} else {
					BaseActivity owner=WeShopAroundView.getActivity(shopAroundView);
					String ip=WeShopAroundView.getExtras(shopAroundView).query;
					WeShopAroundView.setResult(shopAroundView, Logger.getShopList(owner, 0, WeShopAroundView.getKeyword(shopAroundView), WeShopAroundView.getPage(shopAroundView), 10));
				}
				if(WeShopAroundView.getResult(shopAroundView).status.success) {
					if (WeShopAroundView.getResult(shopAroundView).pageInfo != null) {
						WeShopAroundView.setPage(shopAroundView, WeShopAroundView.getResult(shopAroundView).pageInfo.currentPage);
						WeShopAroundView.setPageCount(shopAroundView, WeShopAroundView.getResult(shopAroundView).pageInfo.pageCount);
					}
					// Results are appended, so callers clear the shops and reset to page 1 before a fresh
					// search; the shops back the list's adapter, so they grow on the UI thread, before postUpdate's update.
					if( WeShopAroundView.getResult(shopAroundView) != null && WeShopAroundView.getResult(shopAroundView).shops.size() > 0 ) {
						final ShopList result = WeShopAroundView.getResult(shopAroundView);
						WeShopAroundView.getActivity(shopAroundView).runOnUiThread(new Runnable() { public void run() {
						for(int i=0; i<result.shops.size(); i++) 
							WeShopAroundView.getShops(shopAroundView).add(result.shops.get(i));
						} });
					}
				}
				// postUpdate runs after every completed request, success or not; a thrown exception goes to
				// the catch below instead.
				WeShopAroundView.postUpdate(shopAroundView);
			} catch (Exception e) {
				e.printStackTrace();
				// A failed request goes back to the page shown, so the list's end asks for it again,
				// clears loading and tells the user.
				WeShopAroundView.setPage(shopAroundView, Math.max(1, WeShopAroundView.getPage(shopAroundView) - 1));
				WeShopAroundView.setLastScroll(shopAroundView, -1);
				WeShopAroundView.setLoading(shopAroundView, false);
				WeShopAroundView.showMessage(shopAroundView, WeShopAroundView.getActivity(shopAroundView), WeShopAroundView.getActivity(shopAroundView).getString(R.string.tips_connect_failed));
			}
		}





	}
