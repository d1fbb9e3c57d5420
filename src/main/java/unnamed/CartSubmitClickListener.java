/*
 * Starts order submission from the cart. With a receiver set, it shows the loading dialog and
 * posts a SubmitTask to the cart view's handler; otherwise it shows a message asking for a
 * delivery address.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

public final class CartSubmitClickListener implements android.view.View.OnClickListener {

	final WeShopOrderCartView cartView;

	public CartSubmitClickListener(WeShopOrderCartView _cartView) {

		cartView = _cartView;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopOrderCartView.getCartInfo(cartView).receiver != null) {
			WeShopOrderCartView.getLoadingDialog(cartView).show();
			WeShopOrderCartView.getHandler(cartView).post(new SubmitTask(this));
		} else {
			WeShopOrderCartView.showMessage(cartView, WeShopOrderCartView.getActivity(cartView), "请填写收货地址！");
		}
	}

}
