/*
 * Holds a cell's icon and label; the constructor sets neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 看图菜单一格中的图标和文字
 */
final class ViewHolder {
	ImageView icon;
	TextView label;

	ViewHolder(ViewerMenuAdapter adapter) {
	}
}
