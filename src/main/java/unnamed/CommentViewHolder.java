/*
 * Caches the child views of one comment row so a recycled row skips the lookups; the constructor's
 * adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.component.LayoutImageView;

final class CommentViewHolder {
	
	ImageView avatar;
	TextView nickname;
	ImageView badge;
	TextView time;
	TextView content;
	ImageView likeIcon;
	TextView replyLabel;
	LayoutImageView imageGrid;

	CommentViewHolder(CommentListAdapter parent) {
		
	}
	
}
