/*
 * Reloads the cart after another activity returns, in two cases. The first is request 60123 with
 * result 10009. The second is request 60234 while a refresh is pending, which also clears the
 * pending flag and resets the check icon to unchecked.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopCartView;

public final class WeShopCartResultListener implements ActivityResultListener {
	private WeShopCartView cartView;

	public WeShopCartResultListener(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 60123 && resultCode == 10009)
			WeShopCartView.reload(cartView);
		// The pending flag is cleared before reloading so each pending refresh runs once; 60234 is
		// the request code ItemFavListTask uses in mode 1.
		if (requestCode == 60234 && WeShopCartView.isPendingRefresh(cartView)) {
			WeShopCartView.setPendingRefresh(cartView, false);
			WeShopCartView.reload(cartView);
			WeShopCartView.getCheckIcon(cartView).setImageDrawable(
					WeShopCartView.getActivity(cartView).getResources()
							.getDrawable(R.drawable.cart_unchecked));
		}
	}
}
