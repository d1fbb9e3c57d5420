/*
 * Holds the avatar, name and content views of one row; the constructor takes an adapter but sets
 * none of the three.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 转发、评论列表的一行
 */
final class WeiboRowHolder {
	ImageView avatarView;
	TextView nameView;
	TextView contentView;

	WeiboRowHolder(WeiboDetailAdapter adapter) {
	}
}
