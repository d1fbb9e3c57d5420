/*
 * Holder for the five text views of the detail summary row; the constructor assigns none.
 */
package unnamed;

import android.widget.TextView;

/**
 * 订单详情的摘要行的五行文字
 */
final class OrderSummaryHolder {
	TextView firstView;
	TextView secondView;
	TextView thirdView;
	TextView fourthView;
	TextView fifthView;

	OrderSummaryHolder(WeShopOrderDetailAdapter adapter) {
	}
}
