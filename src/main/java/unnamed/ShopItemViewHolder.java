/*
 * Caches the five views of one shop row, so ShopListAdapter can reuse a recycled row without
 * calling findViewById again.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2955519.component.RoundImageView;
import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class ShopItemViewHolder {

		public ShopItemViewHolder(WeShopAroundView weShopAroundView) {
		}

		RoundImageView avatarImage;
		TextView discountBadge;
		TextView nameText;
		TextView hoursText;
		TextView distanceText;
	}
