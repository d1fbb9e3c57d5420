/*
 * Closes the buy-count dialog without applying its value; the next open resets the pending count
 * from the item's buy count.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

final class CouponCancelClickListener implements View.OnClickListener {
	
	private CouponDialogClickListener parent;
	
	CouponCancelClickListener(CouponDialogClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View view) {
		WeShopOrderSubmitView.getCountDialog(parent.submitView).dismiss();
	}	
}
