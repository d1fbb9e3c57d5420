/*
 * On click, launches the action held in the order-submit view's submit info through
 * ActionLauncher, passing the view's activity and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener2 implements View.OnClickListener {
	private WeShopOrderSubmitView view;

	public OrderSubmitClickListener2(WeShopOrderSubmitView submitView) {
		this.view = submitView;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionLauncher.launch(WeShopOrderSubmitView.getActivity(this.view), WeShopOrderSubmitView.getSubmitInfo(this.view).action, null);
	}
}
