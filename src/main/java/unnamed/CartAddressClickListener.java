/*
 * When tapped, passes the cart info's address action to ActionLauncher.launch, with the cart
 * view's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

public final class CartAddressClickListener implements android.view.View.OnClickListener {

	private WeShopOrderCartView cartView;

	public CartAddressClickListener(WeShopOrderCartView _cartView) {
		cartView = _cartView;
	}

	@Override
	public final void onClick(View arg0) {
		ActionLauncher.launch(WeShopOrderCartView.getActivity(cartView), WeShopOrderCartView.getCartInfo(cartView).addressAction, null);
	}

}
