/*
 * Replaces the album view in the activity's content area with a new album cover view. The cover
 * view gets the same selected-pictures list, so choices made so far carry over, and the title is
 * set to the all-albums string.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopAlbumCoverView;
import cn.ralrotra.client2955519.view.WeShopAlbumView;

public final class AlbumAddCoverClickListener implements View.OnClickListener {

	private WeShopAlbumView albumView;
	
	public AlbumAddCoverClickListener(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}
	
	@Override
	public final void onClick(View view) {
		// The content area is cleared first so the cover view replaces whatever was shown instead
		// of being added below it.
		WeShopAlbumView.accessActivity(albumView).contentLayout.removeAllViews();
		// -1 for both width and height is MATCH_PARENT.
		LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
				-1,
				-1);
		WeShopAlbumCoverView albumCoverView = new WeShopAlbumCoverView(WeShopAlbumView.accessActivity(albumView));
		albumCoverView.setLayoutParams(layoutParams);
		albumCoverView.bind(WeShopAlbumView.accessActivity(albumView), WeShopAlbumView.accessSelectedPics(albumView));
		WeShopAlbumView.accessActivity(albumView)
				.contentLayout.addView(albumCoverView);
		WeShopAlbumView.accessActivity(albumView).setTitleText(
				WeShopAlbumView.accessActivity(albumView).getString(
						R.string.WeShopAlbum_All), null);
	}

}
