/*
 * Groups one image-list row's views; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图片列表一行中的视图
 */
final class ImageItemViewHolder {
	ImageView image;
	TextView title;

	ImageItemViewHolder(ImageListAdapter adapter) {
	}
}
