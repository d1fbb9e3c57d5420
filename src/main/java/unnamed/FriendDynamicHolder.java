/*
 * Plain field bag for the child views of a friend-dynamic row, including a LayoutImageView grid
 * and a round avatar. The constructor takes the owning view but keeps nothing, so callers fill
 * every field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.component.LayoutImageView;
import cn.ralrotra.client2955519.component.RoundImageView;
import cn.ralrotra.client2955519.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder {
	
	RoundImageView avatar;
	TextView nickname;
	TextView time;
	TextView location;
	TextView content;
	LinearLayout picturesRow;
	LinearLayout commentsRow;
	ImageView likeIcon;
	LayoutImageView imageGrid;
	
	FriendDynamicHolder(WeShopFriendDynamicView view) {
		
	}
	
}
