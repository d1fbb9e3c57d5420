/*
 * Closes the buy-count dialog. When the count was changed and the receiver id is above zero, it
 * starts CouponQueryTask on a new thread to price the pending count; otherwise the pending count
 * is not applied to the item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

final class CouponConfirmClickListener implements View.OnClickListener {
	final CouponDialogClickListener parent;

	CouponConfirmClickListener(CouponDialogClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		WeShopOrderSubmitView
				.getCountDialog(this.parent.submitView).dismiss();
		if (WeShopOrderSubmitView.isCountChanged(this.parent.submitView)
				&& WeShopOrderSubmitView
						.getReceiverId(this.parent.submitView) != 0L && WeShopOrderSubmitView
				.getReceiverId(this.parent.submitView) > 0L) {
			new Thread(new CouponQueryTask(this))
					.start();
		}
	}
}
