/*
 * Groups one option-list row's label and icon views; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 选项列表一行的视图
 */
final class ListItemViewHolder {
	TextView labelView;
	ImageView iconView;

	ListItemViewHolder(OptionListAdapter adapter) {
	}
}
