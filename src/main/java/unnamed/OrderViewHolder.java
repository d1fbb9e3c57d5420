/*
 * Caches the eight widgets of one order row, so OrderAdapter looks them up once per inflated row;
 * the constructor argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopMyOrderView;

public final class OrderViewHolder {

	TextView titleText;
	ImageView thumbImage;
	TextView priceText;
	TextView quantityText;
	TextView specText;
	TextView countText;
	TextView couponText;
	TextView discountText;

	OrderViewHolder(WeShopMyOrderView _orderView) {
	}

}
