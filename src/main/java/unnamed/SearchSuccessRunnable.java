/*
 * Runs on the UI thread after a successful search: it dismisses the progress dialog, then either
 * creates and attaches the shop adapter on first use or gives the existing adapter the newly built
 * rows and refreshes it.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

final class SearchSuccessRunnable implements Runnable {
	private SearchItemsTask task;

	SearchSuccessRunnable(SearchItemsTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(task.shopView).dismiss();
		// Only the path that reuses the adapter clears the new-search flag; the first creation
		// leaves the flag as it was.
		if (WeShopShopHomeView.getShopAdapter(task.shopView) == null) {
			WeShopShopHomeView.setShopAdapter(task.shopView, new ShopHomeAdapter(
					task.shopView, WeShopShopHomeView.getActivity(task.shopView),
					WeShopShopHomeView.getRows(task.shopView)));
			WeShopShopHomeView.getListView(task.shopView).setAdapter(
					WeShopShopHomeView.getShopAdapter(task.shopView));
		} else {
			WeShopShopHomeView.getShopAdapter(task.shopView).setItems(
					WeShopShopHomeView.getRows(task.shopView));
			WeShopShopHomeView.getShopAdapter(task.shopView).notifyDataSetChanged();
			if (WeShopShopHomeView.isNewSearch(task.shopView)) {
				WeShopShopHomeView.setNewSearch(task.shopView, false);
			}
		}
	}
}
