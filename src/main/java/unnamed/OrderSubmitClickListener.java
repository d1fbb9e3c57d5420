/*
 * Forwards each click to the static onOrderSubmitClick of WeShopOrderSubmitView, passing the
 * submit view given at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {

	private WeShopOrderSubmitView submitView;

	public OrderSubmitClickListener(WeShopOrderSubmitView view) {
		this.submitView = view;
	}

	@Override
	public void onClick(View v) {
		WeShopOrderSubmitView.onOrderSubmitClick(this.submitView);
	}
}
