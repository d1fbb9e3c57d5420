/*
 * On each touch on the detail page, notifies the activity, then allows touches on its menu layout
 * unless the gallery is visible and showing an item other than the first. Paging the gallery back
 * to position 0 makes the menu touchable again.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class DetailTouchListener implements TouchListener {
	private WeShopDetailPageView pageView;

	public DetailTouchListener(WeShopDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void onTouched(MotionEvent motionEvent) {
		WeShopDetailPageView.getActivity(this.pageView).onViewTouched();
		if ((WeShopDetailPageView.isGalleryVisible(this.pageView))
				&& (WeShopDetailPageView.getGallery(
						this.pageView).getSelectedItemPosition() != 0))
			WeShopDetailPageView.getActivity(this.pageView).menuLayout
					.setTouchable(false);
		else
			WeShopDetailPageView.getActivity(this.pageView).menuLayout
					.setTouchable(true);
	}
}
