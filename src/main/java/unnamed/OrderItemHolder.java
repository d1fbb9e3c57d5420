/*
 * Holder for the views of one product row in the order detail; the constructor takes the adapter
 * but assigns no field, so all start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 订单详情中一个商品行的各视图
 */
final class OrderItemHolder {
	ImageView imageView;
	TextView labelView;
	TextView nameView;
	TextView descView;
	TextView priceView;
	TextView countView;
	TextView actionView1;
	TextView actionView2;

	OrderItemHolder(WeShopOrderDetailAdapter adapter) {
	}
}
