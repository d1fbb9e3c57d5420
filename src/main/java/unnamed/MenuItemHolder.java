/*
 * Holds one menu row's icon and text views; the constructor sets neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 菜单栏一项的图标和文字
 */
final class MenuItemHolder {
	ImageView icon;
	TextView text;

	MenuItemHolder(MenuItemAdapter adapter) {
	}
}
