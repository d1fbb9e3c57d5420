/*
 * Tracks the buy-count picker. Each new value becomes the pending count and marks the count
 * changed when it differs from the previous pending value; a value above the item's maximum shows
 * a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

final class CouponRangeChangeListener implements ValueChangeListener {
	private CouponDialogClickListener parent;

	CouponRangeChangeListener(CouponDialogClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onValueChanged(int value) {
		if (value != WeShopOrderSubmitView
				.getPendingCount(this.parent.submitView)) {
			WeShopOrderSubmitView
					.setCountChanged(this.parent.submitView, true);
		}

		WeShopOrderSubmitView.setPendingCount(this.parent.submitView,
				value);
		// A value above the maximum is still stored as the pending count; only the toast warns.
		if (value > WeShopOrderSubmitView.getBuyItem(this.parent.submitView).maxCount) {
			Toast.makeText(
					WeShopOrderSubmitView.getActivity(this.parent.submitView),
					WeShopOrderSubmitView.getActivity(this.parent.submitView)
							.getString(R.string.weshop_detail_buy_range_tips4),
					Toast.LENGTH_SHORT).show();
		}
	}
}
