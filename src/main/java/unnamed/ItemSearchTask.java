package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

/**
 * Searches the shop with the search box text on a worker thread.
 */
final class ItemSearchTask implements Runnable {
	final ItemSearchClickListener listener;

	ItemSearchTask(ItemSearchClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			// the text no longer contains the last keyword, so reset the cursor
			if (WeShopDetailPageView.lastKeyword(listener.detailView) == null
					|| WeShopDetailPageView.searchBox(listener.detailView).getText()
							.toString().indexOf(
									WeShopDetailPageView.lastKeyword(listener.detailView)) == -1) {
				WeShopDetailPageView.setCursorId(listener.detailView, 0L);
				WeShopDetailPageView.setCursorPos(listener.detailView, 0L);
			}

			// The shop id comes from the detail data, and the last two arguments are always empty
			// strings.
			AddCommentResult response = Logger.searchItems(WeShopDetailPageView
					.activity(listener.detailView), WeShopDetailPageView.cityCode(listener.detailView),
					WeShopDetailPageView.searchBox(listener.detailView).getText().toString(),
					WeShopDetailPageView.page(listener.detailView),
					WeShopDetailPageView.pageSize(listener.detailView),
					WeShopDetailPageView.data(listener.detailView).shop.id,
					"", "");
			// Both outcomes are posted to the handler, since those classes run on the UI thread.
			if (response.status.success) {
				WeShopDetailPageView.handler(listener.detailView).post(
						new PostedCommentUpdater(this, response));
			} else {
				WeShopDetailPageView.handler(listener.detailView).post(
						new ShopInfoUpdater(this, response));
			}
			// The dialog is dismissed on both paths. An exception skips the posted update.
			WeShopDetailPageView.progressDialog(listener.detailView).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.progressDialog(listener.detailView).dismiss();
		}
	}
}
