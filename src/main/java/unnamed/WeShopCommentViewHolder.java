/*
 * Plain holder for the child views of one comment row in WeShopCommentListView; the fields are
 * package-visible so code in this package fills and reads them directly, and the constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.component.LayoutImageView;
import cn.ralrotra.client2955519.view.WeShopCommentListView;

public final class WeShopCommentViewHolder {
	ImageView avatar;
	ImageView badge;
	TextView nickname;
	ImageView picture;
	TextView content;
	TextView likeCount;
	LinearLayout replyLayout;
	TextView replyText;
	TextView time;
	LayoutImageView pictureGrid;

	WeShopCommentViewHolder(WeShopCommentListView view) {}
}
