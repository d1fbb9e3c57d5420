package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 转发、评论列表的一行
 */
final class ItemViewHolder2 {
	ImageView avatarView;
	TextView nameView;
	TextView contentView;

	ItemViewHolder2(WeiboDetailAdapter adapter) {
	}
}
