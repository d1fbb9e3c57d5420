package unnamed;

import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class ShopListScrollListener implements ScrollListener {  

		private WeShopAroundView shopListView;  

		public ShopListScrollListener(WeShopAroundView weShopAroundView) {
			this.shopListView = weShopAroundView;
		}

		@Override
		public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			Logger.debug("ZhuiDebug", (new StringBuilder()).append("listener.getScrollState()").append(WeShopAroundView.a(shopListView).getScrollState()).toString());
			// Any nonzero scroll state hides the cursor; an empty box also gets its hint back and
			// c shown.
			if (WeShopAroundView.a(shopListView).getScrollState() > 0) {
				WeShopAroundView.b(shopListView).setCursorVisible(false);
				if(WeShopAroundView.b(shopListView).getText().toString().equals("")) {
					WeShopAroundView.b(shopListView).setHint(0x7f070206);
					WeShopAroundView.c(shopListView).setVisibility(0);
				} 
			} 
			// 滚动到底部时加载下一页
			if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopAroundView.d(shopListView)) {
				// Recording firstVisibleItem lets the d check skip repeats: first 10, visible 5,
				// total 15 fires once.
				WeShopAroundView.a(shopListView, firstVisibleItem);
				// A new load starts only while e is below f and g is false.
				if (WeShopAroundView.e(shopListView) < WeShopAroundView.f(shopListView) && !WeShopAroundView.g(shopListView)) {
					WeShopAroundView.a(shopListView, false);
					WeShopAroundView.h(shopListView);
					(new Thread(WeShopAroundView.i(shopListView))).start();
				}
			}
		}
	}
