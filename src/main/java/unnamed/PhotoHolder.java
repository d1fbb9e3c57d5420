/*
 * Holder for one album cell's photo and check-mark views; the constructor assigns nothing.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 相册一格的视图：照片和选中标记
 */
final class PhotoHolder {
	ImageView photo;
	ImageView checkMark;

	PhotoHolder(AlbumPhotoAdapter adapter) {
	}
}
