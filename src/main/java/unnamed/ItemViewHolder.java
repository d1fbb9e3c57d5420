/*
 * Groups one icon-grid cell's image and two text views; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图标列表一格中的视图
 */
final class ItemViewHolder {
	ImageView image;
	TextView text;
	TextView message;

	ItemViewHolder(ItemAdapter adapter) {
	}
}
