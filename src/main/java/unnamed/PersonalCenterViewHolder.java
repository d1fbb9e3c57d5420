/*
 * View holder for a personal center row. Its package-private fields are set by code in this
 * package, and its constructor keeps nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;

public final class PersonalCenterViewHolder {

    ImageView avatarView;
    TextView countView;
    TextView hintView;
    LinearLayout infoLayout;
    TextView levelView;
    LinearLayout orderLayout;
	ImageView arrowView;
	TextView nameView;


	PersonalCenterViewHolder(WeShopPersonalCenterView centerView) {
	}
}
