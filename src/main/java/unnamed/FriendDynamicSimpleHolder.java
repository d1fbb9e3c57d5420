/*
 * Field bag for a friend-dynamic row that carries a like-count label in place of the image grid.
 * Like the other holder, its constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.component.RoundImageView;
import cn.ralrotra.client2955519.view.WeShopFriendDynamicView;

public final class FriendDynamicSimpleHolder {
	
	RoundImageView avatar;
	TextView nickname;
	TextView time;
	TextView location;
	TextView content;
	LinearLayout picturesRow;
	LinearLayout commentsRow;
	ImageView likeIcon;
	TextView likeCount;
	
	FriendDynamicSimpleHolder(WeShopFriendDynamicView view) {
		
	}
	
}
