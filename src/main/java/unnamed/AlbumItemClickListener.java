/*
 * Opens one album when its row is tapped. The content area is cleared and a new WeShopAlbumView is
 * shown, bound to the album at the stored position and sharing the cover view's selected-pictures
 * list.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.view.WeShopAlbumCoverView;
import cn.ralrotra.client2955519.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener {

	private AlbumListAdapter adapter;
	private int position;

	AlbumItemClickListener(AlbumListAdapter adapter, int position) {
		this.adapter = adapter;
		// The position is fixed when the row is bound, and the album is looked up from the
		// adapter's list only at click time.
		this.position = position;
	}

	@Override
	public final void onClick(View clicked) {
		adapter.activity.contentLayout.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
				-1, -1);
		WeShopAlbumView view = new WeShopAlbumView(adapter.activity);
		view.setLayoutParams(layoutParams);
		view.bind(adapter.activity, (Album) adapter.albums.get(position), WeShopAlbumCoverView.accessSelectedPics(adapter.coverView));
		adapter.activity.contentLayout.addView(view);
	}

}
