/*
 * Holds an album row's thumbnail and label views, stored as the row's tag so AlbumListAdapter can
 * reuse rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopAlbumCoverView;

public final class AlbumItemHolder {

	ImageView thumb;
	TextView label;

	AlbumItemHolder(WeShopAlbumCoverView coverView) {
	}
}
