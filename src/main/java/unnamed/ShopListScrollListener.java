package unnamed;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class ShopListScrollListener implements ScrollListener {  

		private WeShopAroundView shopListView;  

		public ShopListScrollListener(WeShopAroundView weShopAroundView) {
			this.shopListView = weShopAroundView;
		}

		@Override
		public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			Logger.debug("ZhuiDebug", (new StringBuilder()).append("listener.getScrollState()").append(WeShopAroundView.getRefreshView(shopListView).getScrollState()).toString());
			// Any nonzero scroll state hides the cursor; an empty box also gets its hint back and
			// the hint view shown.
			if (WeShopAroundView.getRefreshView(shopListView).getScrollState() > 0) {
				WeShopAroundView.getSearchEdit(shopListView).setCursorVisible(false);
				if(WeShopAroundView.getSearchEdit(shopListView).getText().toString().equals("")) {
					WeShopAroundView.getSearchEdit(shopListView).setHint(R.string.around_search_hint);
					WeShopAroundView.getHintView(shopListView).setVisibility(0);
				} 
			} 
			// 滚动到底部时加载下一页
			if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopAroundView.getLastScroll(shopListView)) {
				// Recording firstVisibleItem lets the getLastScroll check skip repeats: first 10, visible 5,
				// total 15 fires once.
				WeShopAroundView.setLastScroll(shopListView, firstVisibleItem);
				// A new load starts only while the page is below the page count and loading is false.
				if (WeShopAroundView.getPage(shopListView) < WeShopAroundView.getPageCount(shopListView) && !WeShopAroundView.isLoading(shopListView)) {
					WeShopAroundView.setLoading(shopListView, false);
					WeShopAroundView.nextPage(shopListView);
					(new Thread(WeShopAroundView.getLoadRunnable(shopListView))).start();
				}
			}
		}
	}
