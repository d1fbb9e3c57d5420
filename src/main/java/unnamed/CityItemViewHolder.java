/*
 * Holds the text view of one city row, kept in the row's tag.
 */
package unnamed;

import android.widget.TextView;

/**
 * 城市列表一行的文字，随行的 tag 保存
 */
final class CityItemViewHolder {
	TextView nameView;

	CityItemViewHolder(CityListAdapter adapter, byte unused) {
	}
}
