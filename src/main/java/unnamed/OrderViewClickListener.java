/*
 * Forwards each click to the static onOrderViewClick of WeShopOrderSubmitView, passing the submit
 * view given at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class OrderViewClickListener implements View.OnClickListener {

	private WeShopOrderSubmitView submitView;

	public OrderViewClickListener(WeShopOrderSubmitView view) {
		this.submitView = view;
	}

	@Override
	public void onClick(View v) {
		WeShopOrderSubmitView.onOrderViewClick(this.submitView);
	}
}
