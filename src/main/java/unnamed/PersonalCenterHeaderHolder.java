/*
 * Plain holder for the personal center header's views. Its fields are package-private so code in
 * this package can fill and read them. The constructor ignores its view argument and sets nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.component.LayoutImageView;
import cn.ralrotra.client2955519.component.RoundImageView;
import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder {

    TextView hintView;
    TextView levelView;
	RoundImageView avatarView;
	TextView nameView;
	LayoutImageView badgeView;
	TextView phoneView;
    LinearLayout container;
    View divider;
    ImageView arrowView;

	PersonalCenterHeaderHolder(WeShopPersonalCenterView centerView) {
	}
}
