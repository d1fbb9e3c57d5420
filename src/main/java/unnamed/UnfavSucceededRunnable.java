/*
 * Updates the detail page on the UI thread after a successful unfavorite. It clears the favorited
 * flag and removes the returned picture from the picture list. The list is then rebound, or the
 * picture area is hidden when nothing is left.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class UnfavSucceededRunnable implements Runnable {
	private FavToggleTask parent;
	private FavResponse result;

	UnfavSucceededRunnable(FavToggleTask parent, FavResponse result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.dismissFavProgress(parent.listener.detailView);
		WeShopDetailPageView.getFavIcon(parent.listener.detailView).setImageResource(2130837745);
		WeShopDetailPageView.getDetail(parent.listener.detailView).info.favorited = false;
		// The loop scans from the end, removes only the last entry whose id equals the response's
		// picture id, and stops there; with no match the list is unchanged.
		for (int i = -1
				+ WeShopDetailPageView.getDetail(parent.listener.detailView).info.picList
						.size(); i >= 0; i--) {
			if (!(((WeShopPicItem) WeShopDetailPageView.getDetail(
					parent.listener.detailView).info.picList.get(i)).id == result.picItem.id))
				continue;
			WeShopDetailPageView.getDetail(parent.listener.detailView).info.picList.remove(i);
			break;
		}
		if (WeShopDetailPageView.getDetail(parent.listener.detailView).info.picList.size() > 0) {
			// FavToggleTask has already lowered favCount, so a remaining count of 7 keeps the more
			// link visible and 6 hides it.
			if (WeShopDetailPageView.getDetail(parent.listener.detailView).info.favCount > 6) {
				WeShopDetailPageView.getPicMore(parent.listener.detailView).setVisibility(View.VISIBLE);
			} else {
				WeShopDetailPageView.getPicMore(parent.listener.detailView).setVisibility(View.GONE);
			}
			WeShopDetailPageView.setPicAdapter(parent.listener.detailView,
					new WeShopDetailPicAdapter(parent.listener.detailView,
							WeShopDetailPageView.getDetail(parent.listener.detailView).info.picList));
			WeShopDetailPageView.getPicList(parent.listener.detailView).setAdapter(
					WeShopDetailPageView.getPicAdapter(parent.listener.detailView));
		} else {
			// An empty list hides both the list and the section; FavSucceededRunnable makes both
			// visible again on the next favorite.
			WeShopDetailPageView.getPicList(parent.listener.detailView).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getPicSection(parent.listener.detailView).setVisibility(View.GONE);
		}

	}
}
